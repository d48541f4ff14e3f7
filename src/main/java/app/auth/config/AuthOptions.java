/*
 * Immutable settings value that holds an enabled flag and an account name, both copied from a
 * builder in the constructor. Equality and hashing compare both fields.
 */
package app.auth.config;

import java.util.Arrays;

import app.api.ApiSettings;
import com.google.android.gms.common.internal.Objects;

public final class AuthOptions implements ApiSettings {
    public final String accountName;
    public final boolean enabled;
    /**
     * The shared default comes from a builder constructed with 0, so its field values are whatever
     * that builder holds.
     */
    public static final AuthOptions DEFAULT = new AuthOptions(new AuthOptionsBuilder(0));

    public AuthOptions(AuthOptionsBuilder authOptionsBuilder) {
        // The builder's enabled value is cast to Boolean and unboxed, so a null there throws
        // NullPointerException.
        this.enabled = ((Boolean) authOptionsBuilder.enabled).booleanValue();
        this.accountName = (String) authOptionsBuilder.accountName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AuthOptions) {
            AuthOptions authOptions = (AuthOptions) obj;
            authOptions.getClass();
            // The first operand compares two nulls and is always true, so equality rests on the
            // flag and the name; Objects.equal treats two null names as equal.
            return Objects.equal(null, null) && this.enabled == authOptions.enabled && Objects.equal(this.accountName, authOptions.accountName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, after a leading null slot, so equal
        // options give equal hashes.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.accountName});
    }
}
