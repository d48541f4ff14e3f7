/*
 * Value holder whose equality and hash depend only on itemId. Two items with the same id therefore
 * match in sets and maps even when count or enabled differ.
 */
package app.cast;

public final class ItemIdentity {
    public final boolean enabled;
    public final int itemId;
    public final int count;

    public ItemIdentity(int itemId, int count, boolean enabled) {
        this.itemId = itemId;
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemIdentity)) return false;
        return this.itemId == ((ItemIdentity) o).itemId;
    }

    @Override
    public final int hashCode() {
        return Integer.valueOf(this.itemId).hashCode();
    }
}
