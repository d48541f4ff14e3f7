/*
 * Forwards a row click to the callback of the holder that bound the row, passing the bound item.
 * One class serves every row type: kind picks the holder and model classes that the two stored
 * references are cast to, so a mismatched pair fails with ClassCastException only when clicked.
 * Adapters create a new listener on each bind, so item is the one shown at click time.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;

import com.android.app.models.Category;
import com.android.app.models.Episode;
import com.android.app.models.Post;
import com.android.app.models.Provider;
import com.android.app.models.Season;
import com.android.app.models.Server;

import kotlin.jvm.internal.Intrinsics;


public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 category, 1 episode, 2 post, 3 provider, 4 season, 5 server, anything else post card. This
     * differs from ItemDiffCallback's numbering, where 5 is a section and servers fall to the
     * default.
     */
    public final int kind;
    public final ViewHolder owner;
    public final Object item;

    /**
     * Nothing is checked or cast here; both references are cast only in onClick.
     */
    public ItemClickListener(ViewHolder owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object item = this.item;
        ViewHolder owner = this.owner;
        switch (kind) {
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) owner;
                Category category = (Category) item;
                // In every case the holder is checked before its callback is read, so a null
                // holder throws rather than invoking anything.
                Intrinsics.checkNotNullParameter(categoryViewHolder, "this$0");
                categoryViewHolder.onItemClick.invoke(category);
                return;
            case 1:
                EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) owner;
                Episode episode = (Episode) item;
                int episodeInitial = EpisodeViewHolder.initialValue;
                Intrinsics.checkNotNullParameter(episodeViewHolder, "this$0");
                episodeViewHolder.onItemClick.invoke(episode);
                return;
            case 2:
                PostViewHolder postViewHolder = (PostViewHolder) owner;
                Post post = (Post) item;
                int postInitial = PostViewHolder.initialValue;
                Intrinsics.checkNotNullParameter(postViewHolder, "this$0");
                postViewHolder.onItemClick.invoke(post);
                return;
            case 3:
                ProviderViewHolder providerViewHolder = (ProviderViewHolder) owner;
                Provider provider = (Provider) item;
                int providerInitial = ProviderViewHolder.initialValue;
                Intrinsics.checkNotNullParameter(providerViewHolder, "this$0");
                providerViewHolder.onItemClick.invoke(provider);
                return;
            case 4:
                SeasonViewHolder seasonViewHolder = (SeasonViewHolder) owner;
                Season season = (Season) item;
                int seasonInitial = SeasonViewHolder.initialValue;
                Intrinsics.checkNotNullParameter(seasonViewHolder, "this$0");
                seasonViewHolder.onItemClick.invoke(season);
                return;
            case 5:
                ServerViewHolder serverViewHolder = (ServerViewHolder) owner;
                Server server = (Server) item;
                int serverInitial = ServerViewHolder.initialValue;
                Intrinsics.checkNotNullParameter(serverViewHolder, "this$0");
                serverViewHolder.onItemClick.invoke(server);
                return;
            // MediaAdapter passes 6 for post cards; any kind outside 0 to 5 is treated the same
            // way.
            default:
                PostCardViewHolder postCardViewHolder = (PostCardViewHolder) owner;
                Post post2 = (Post) item;
                int postCardInitial = PostCardViewHolder.initialValue;
                Intrinsics.checkNotNullParameter(postCardViewHolder, "this$0");
                postCardViewHolder.onItemClick.invoke(post2);
                return;
        }
    }
}
