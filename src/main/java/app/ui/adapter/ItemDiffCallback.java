/*
 * Tells DiffUtil, for one model class per instance, whether two list entries are the same item
 * and, if so, whether their contents match. kind, fixed at construction, picks the class both
 * entries are cast to: 0 category, 1 episode, 2 post, 3 provider, 4 season, 5 section, anything
 * else server. Identity compares ids, or names for sections, while content compares the whole
 * models through Intrinsics.areEqual, so it rests on each model's equals.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.android.app.models.Category;
import com.android.app.models.Episode;
import com.android.app.models.Post;
import com.android.app.models.Provider;
import com.android.app.models.Season;
import com.android.app.models.Section;
import com.android.app.models.Server;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * EpisodeAdapter passes 1; MediaAdapter derives it from its view type through kindOf.
     */
    public final int kind;

    /**
     * kind is not range-checked; an unknown value behaves as Server in both methods.
     */
    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    // Same item: compares identifiers (sections by name).
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Category, Post, Provider and Season ids are compared with ==, while Episode and Server
        // ids go through Intrinsics.areEqual. Two sections with the same name count as one item even if their
        // posts differ, and areContentsTheSame then decides whether the row rebinds.
        switch (this.kind) {
            case 0:
                Category category = (Category) oldItem;
                Category category2 = (Category) newItem;
                // In every case both items are null-checked before any id is read, so a null list
                // entry throws here.
                Intrinsics.checkNotNullParameter(category, "oldItem");
                Intrinsics.checkNotNullParameter(category2, "newItem");
                return category.getId() == category2.getId();
            case 1:
                Episode episode = (Episode) oldItem;
                Episode episode2 = (Episode) newItem;
                Intrinsics.checkNotNullParameter(episode, "oldItem");
                Intrinsics.checkNotNullParameter(episode2, "newItem");
                // areEqual is null-safe: two null ids match, a null and a non-null id do not, and
                // otherwise equals decides.
                return Intrinsics.areEqual(episode.getId(), episode2.getId());
            case 2:
                Post post = (Post) oldItem;
                Post post2 = (Post) newItem;
                Intrinsics.checkNotNullParameter(post, "oldItem");
                Intrinsics.checkNotNullParameter(post2, "newItem");
                return post.getId() == post2.getId();
            case 3:
                Provider provider = (Provider) oldItem;
                Provider provider2 = (Provider) newItem;
                Intrinsics.checkNotNullParameter(provider, "oldItem");
                Intrinsics.checkNotNullParameter(provider2, "newItem");
                return provider.getId() == provider2.getId();
            case 4:
                Season season = (Season) oldItem;
                Season season2 = (Season) newItem;
                Intrinsics.checkNotNullParameter(season, "oldItem");
                Intrinsics.checkNotNullParameter(season2, "newItem");
                return season.getId() == season2.getId();
            case 5:
                Section section = (Section) oldItem;
                Section section2 = (Section) newItem;
                Intrinsics.checkNotNullParameter(section, "oldItem");
                Intrinsics.checkNotNullParameter(section2, "newItem");
                // Example: an old and a new section with equal name strings are one item, while
                // renaming a section makes DiffUtil remove the old row and insert a new one.
                return Intrinsics.areEqual(section.getName(), section2.getName());
            // Any kind outside 0 to 5 lands here; MediaAdapter's server view type maps to 6.
            default:
                Server server = (Server) oldItem;
                Server server2 = (Server) newItem;
                Intrinsics.checkNotNullParameter(server, "oldItem");
                Intrinsics.checkNotNullParameter(server2, "newItem");
                return Intrinsics.areEqual(server.getId(), server2.getId());
        }
    }

    // Same contents: compares the whole items.
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Only reached for pairs that areItemsTheSame matched. A false result here rebinds the row in place.
        switch (this.kind) {
            case 0:
                Category category = (Category) oldItem;
                Category category2 = (Category) newItem;
                Intrinsics.checkNotNullParameter(category, "oldItem");
                Intrinsics.checkNotNullParameter(category2, "newItem");
                // Intrinsics.areEqual calls equals on the old item. With field-wise equals, an
                // item rebuilt with the same values keeps its row untouched; with identity equals,
                // each new object rebinds.
                return Intrinsics.areEqual(category, category2);
            case 1:
                Episode episode = (Episode) oldItem;
                Episode episode2 = (Episode) newItem;
                Intrinsics.checkNotNullParameter(episode, "oldItem");
                Intrinsics.checkNotNullParameter(episode2, "newItem");
                return Intrinsics.areEqual(episode, episode2);
            case 2:
                Post post = (Post) oldItem;
                Post post2 = (Post) newItem;
                Intrinsics.checkNotNullParameter(post, "oldItem");
                Intrinsics.checkNotNullParameter(post2, "newItem");
                return Intrinsics.areEqual(post, post2);
            case 3:
                Provider provider = (Provider) oldItem;
                Provider provider2 = (Provider) newItem;
                Intrinsics.checkNotNullParameter(provider, "oldItem");
                Intrinsics.checkNotNullParameter(provider2, "newItem");
                return Intrinsics.areEqual(provider, provider2);
            case 4:
                Season season = (Season) oldItem;
                Season season2 = (Season) newItem;
                Intrinsics.checkNotNullParameter(season, "oldItem");
                Intrinsics.checkNotNullParameter(season2, "newItem");
                return Intrinsics.areEqual(season, season2);
            case 5:
                Section section = (Section) oldItem;
                Section section2 = (Section) newItem;
                Intrinsics.checkNotNullParameter(section, "oldItem");
                Intrinsics.checkNotNullParameter(section2, "newItem");
                // For sections this result decides whether a row whose posts changed is rebound;
                // in MediaAdapter that bind creates a new nested adapter for the posts.
                return Intrinsics.areEqual(section, section2);
            default:
                Server server = (Server) oldItem;
                Server server2 = (Server) newItem;
                Intrinsics.checkNotNullParameter(server, "oldItem");
                Intrinsics.checkNotNullParameter(server2, "newItem");
                return Intrinsics.areEqual(server, server2);
        }
    }
}
