// Stand-in for com.google.android.gms.cast.framework.media.NotificationOptions
// (play-services-cast-framework, which cannot run here).
package com.google.android.gms.cast.framework.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class NotificationOptions {
    /**
     * Starts empty here, while the public class defaults to the toggle-playback and stop-casting
     * actions that the default compat indices 0 and 1 point to.
     */
    protected List<String> actions = new ArrayList<>();
    protected int[] compatActionIndices = new int[]{0, 1};
    protected String targetActivityClassName;

    public List<String> getActions() {
        return actions;
    }

    public int[] getCompatActionIndices() {
        return Arrays.copyOf(compatActionIndices, compatActionIndices.length);
    }

    public String getTargetActivityClassName() {
        return targetActivityClassName;
    }

    public static final class Builder {
        private final NotificationOptions options = new NotificationOptions();

        public Builder setActions(List<String> actions, int[] compatActionIndices) {
            if (actions == null && compatActionIndices != null) {
                throw new IllegalArgumentException("When setting actions to null, you must also set compatActionIndices to null.");
            }
            if (actions != null && compatActionIndices == null) {
                throw new IllegalArgumentException("When setting compatActionIndices to null, you must also set actions to null.");
            }
            if (actions != null) {
                int size = actions.size();
                if (compatActionIndices.length > size) {
                    throw new IllegalArgumentException(String.format(Locale.ROOT, "Invalid number of compat actions: %d > %d.", compatActionIndices.length, size));
                }
                for (int index : compatActionIndices) {
                    if (index < 0 || index >= size) {
                        throw new IllegalArgumentException(String.format(Locale.ROOT, "Index %d in compatActionIndices out of range: [0, %d]", index, size - 1));
                    }
                }
                options.actions = new ArrayList<>(actions);
                options.compatActionIndices = Arrays.copyOf(compatActionIndices, compatActionIndices.length);
            }
            return this;
        }

        public Builder setTargetActivityClassName(String className) {
            options.targetActivityClassName = className;
            return this;
        }

        public NotificationOptions build() {
            return options;
        }
    }
}
