/*
 * Bottom sheet that lists the servers of one episode and lets the user pick one. onCreate reads
 * the episode from the POST_EPISODE JSON and keeps the POST_SERVERS JSON as a raw string.
 * onViewCreated parses that string into a Server list and submits it to a MediaAdapter whose item
 * clicks reach handleItemClick. handleItemClick passes the chosen server, the episode, and the
 * hosting activity's post ID and title to the activity's view model. binding, episode, servers and
 * serversJson are read through checks that throw while they are still unset, so onCreate,
 * onCreateView and onViewCreated must run first.
 */
package app.ui2;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MediaAdapter;

import com.android.app.activities.EpisodesActivity;
import com.android.app.models.Episode;
import com.android.app.models.Server;
import com.google.gson.reflect.TypeToken;

import common.DispatchClickListener;

import com.android.app.databinding.BottomSheetServersBinding;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sheets.BaseSheetDialog;

import com.google.gson.Gson;

public final class ServersSheetFragment extends BaseSheetDialog {

    public static final int $stable = 0;

    public BottomSheetServersBinding binding;

    public Episode episode;

    /**
     * Filled in onViewCreated from serversJson; the adapter is given this same list.
     */
    public List servers;

    /**
     * Raw JSON copied from POST_SERVERS in onCreate and parsed only later, in onViewCreated.
     */
    public String serversJson;

    public MediaAdapter serversAdapter;

    /**
     * Optional; handleItemClick calls it with true just before the sheet dismisses itself, and
     * skips it when it is unset.
     */
    public Function1<Boolean, Unit> loadingCallback;

    @Override
    public final void onCreate(Bundle bundle) {
        Object fromJson;
        super.onCreate(bundle);
        BaseBundle args = getArguments();
        if (args != null) {
            fromJson = new Gson().fromJson(args.getString("POST_EPISODE"), Episode.class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
            this.episode = (Episode) fromJson;
            String string = args.getString("POST_SERVERS");
            // POST_SERVERS is required whenever arguments exist; a missing value throws here.
            Intrinsics.checkNotNull(string);
            this.serversJson = string;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Reuse the cached inflater, creating it on first use.
        LayoutInflater layoutInflater = this.layoutInflater;
        if (layoutInflater == null) {
            layoutInflater = createLayoutInflater(null);
            this.layoutInflater = layoutInflater;
        }
        // Unlike the message sheet, the container is passed so the layout's parameters resolve
        // against it, but the view is still not attached.
        View viewInflate = layoutInflater.inflate(2131558437, container, false);
        // id tracks the view being looked up, so the exception below names the first one that is
        // missing.
        int id = 2131361967;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131361967);
        if (imageView != null) {
            id = 2131362221;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362221);
            if (textView != null) {
                id = 2131362446;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131362446);
                if (recyclerView != null) {
                    id = 2131362539;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362539);
                    if (textView2 != null) {
                        this.binding = new BottomSheetServersBinding((LinearLayout) viewInflate, imageView, textView, recyclerView, textView2, 2);
                        LinearLayout root = (LinearLayout) viewInflate;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The anonymous TypeToken subclass keeps the List<Server> element type at runtime, so Gson
        // builds Server objects instead of generic maps.
        Type type = new TypeToken<List<Server>>() {}.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        String json = this.serversJson;
        if (json == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serversJson");
            throw null;
        }
        Object parsed = new Gson().fromJson(json, type);
        Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
        this.servers = (List) parsed;
        BottomSheetServersBinding sheetBinding = this.binding;
        if (sheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) sheetBinding.closeIcon).setOnClickListener(new DispatchClickListener(7, this));
        // The adapter receives a reference to handleItemClick(Server) as its click handler,
        // alongside the value 5.
        MediaAdapter mediaAdapter = new MediaAdapter(5, new HandleItemClickReference(1, this, ServersSheetFragment.class, "handleItemClick", "handleItemClick(Lcom/android/app/models/Server;)V", 0));
        this.serversAdapter = mediaAdapter;
        BottomSheetServersBinding sheetBinding2 = this.binding;
        if (sheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) sheetBinding2.recyclerView).setAdapter(mediaAdapter);
        BottomSheetServersBinding sheetBinding3 = this.binding;
        if (sheetBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) sheetBinding3.recyclerView).setNestedScrollingEnabled(false);
        MediaAdapter mediaAdapter2 = this.serversAdapter;
        if (mediaAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serversAdapter");
            throw null;
        }
        List list = this.servers;
        if (list != null) {
            // submitList hands the parsed servers to the adapter in their JSON order.
            mediaAdapter2.submitList(list);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("servers");
            throw null;
        }
    }

    /**
     * A server row was chosen: the host's view model fetches the server's embed (FetchServerTask),
     * whose result EpisodesObserver kind 2 plays. The sheet reports the loading and closes.
     */
    public final void handleItemClick(Server server) {
        Intrinsics.checkNotNullParameter(server, "server");
        // The sheet must be shown from an EpisodesActivity; any other host makes this cast throw.
        EpisodesActivity activity = (EpisodesActivity) requireActivity();
        Episode episode = this.episode;
        if (episode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("episode");
            throw null;
        }
        // Missing values fall back: a null post ID becomes 0, and an absent POST_TITLE extra
        // becomes an empty string.
        Integer postId = activity.getPostId();
        String title = activity.getIntent().getStringExtra("POST_TITLE");
        // The activity's scrap config supplies the first argument, and the server's host is passed
        // again separately as the last one.
        activity.getViewModel().fetchServer(activity.scrapConfig.getServer(), server, episode,
                postId != null ? postId : 0, title != null ? title : "", server.getHost());
        if (this.loadingCallback != null) {
            this.loadingCallback.invoke(true);
        }
        dismiss();
    }
}
