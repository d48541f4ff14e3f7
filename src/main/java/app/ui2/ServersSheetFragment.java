package app.ui2;

import views.ViewLookup;

import checks.NullChecks;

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

import com.android.app.dialogs.ServersBottomSheet$onViewCreated$listType$1;
import com.android.app.models.Episode;

import common.DispatchClickListener;

import holders.SheetBinding;

import java.lang.reflect.Type;
import java.util.List;

import callbacks.ItemCallback;

import sheets.BaseSheetDialog;

import json.JsonMapper;

/**
 * Sheet listing an episode's servers; the list arrives as JSON and is parsed only when the view is
 * created.
 */
public final class ServersSheetFragment extends BaseSheetDialog {

    public static final int $stable = 0;

    public SheetBinding binding;

    public Episode episode;

    public List servers;

    public String serversJson;

    public MediaAdapter serversAdapter;

    public ItemCallback loadingCallback;

    @Override
    public final void onCreate(Bundle bundle) {
        Object fromJson;
        super.onCreate(bundle);
        BaseBundle args = this.arguments;
        if (args != null) {
            // POST_SERVERS must be present too; a missing servers string fails requireNotNull.
            fromJson = new JsonMapper().fromJson(Episode.class, args.getString("POST_EPISODE"));
            NullChecks.requireValue(fromJson, "fromJson(...)");
            this.episode = (Episode) fromJson;
            String string = args.getString("POST_SERVERS");
            NullChecks.requireNotNull(string);
            // Kept as raw JSON here; parsing waits until onViewCreated.
            this.serversJson = string;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        NullChecks.requireParameter(inflater, "inflater");
        // Reuse the cached inflater, creating it on first use.
        LayoutInflater layoutInflater = this.layoutInflater;
        if (layoutInflater == null) {
            layoutInflater = createLayoutInflater(null);
            this.layoutInflater = layoutInflater;
        }
        // Unlike the message dialog, container is passed so the root's layout params apply;
        // attachToRoot false leaves attaching to the fragment.
        View viewInflate = layoutInflater.inflate(2131558437, container, false);
        int id = 2131361967;
        ImageView imageView = (ImageView) ViewLookup.findChild(viewInflate, 2131361967);
        if (imageView != null) {
            id = 2131362221;
            TextView textView = (TextView) ViewLookup.findChild(viewInflate, 2131362221);
            if (textView != null) {
                id = 2131362446;
                RecyclerView recyclerView = (RecyclerView) ViewLookup.findChild(viewInflate, 2131362446);
                if (recyclerView != null) {
                    id = 2131362539;
                    TextView textView2 = (TextView) ViewLookup.findChild(viewInflate, 2131362539);
                    if (textView2 != null) {
                        this.binding = new SheetBinding((LinearLayout) viewInflate, imageView, textView, recyclerView, textView2, 2);
                        LinearLayout root = (LinearLayout) viewInflate;
                        NullChecks.requireValue(root, "getRoot(...)");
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
        NullChecks.requireParameter(view, "view");
        // The listType subclass carries the list's generic element type, which a plain Class
        // literal cannot.
        Type type = new ServersBottomSheet$onViewCreated$listType$1().type;
        NullChecks.requireValue(type, "getType(...)");
        String json = this.serversJson;
        if (json == null) {
            NullChecks.throwUninitialized("serversJson");
            throw null;
        }
        // A null parse result is rejected before the list is stored.
        Object parsed = new JsonMapper().fromJsonType(json, type);
        NullChecks.requireValue(parsed, "fromJson(...)");
        this.servers = (List) parsed;
        SheetBinding sheetBinding = this.binding;
        if (sheetBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((ImageView) sheetBinding.closeIcon).setOnClickListener(new DispatchClickListener(7, this));
        // These strings name handleItemClick(Server); renaming that method means updating both.
        MediaAdapter mediaAdapter = new MediaAdapter(5, new HandleItemClickReference(1, this, ServersSheetFragment.class, "handleItemClick", "handleItemClick(Lcom/android/app/models/Server;)V", 0));
        this.serversAdapter = mediaAdapter;
        SheetBinding sheetBinding2 = this.binding;
        if (sheetBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((RecyclerView) sheetBinding2.recyclerView).setAdapter(mediaAdapter);
        SheetBinding sheetBinding3 = this.binding;
        if (sheetBinding3 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((RecyclerView) sheetBinding3.recyclerView).setNestedScrollingEnabled(false);
        MediaAdapter mediaAdapter2 = this.serversAdapter;
        if (mediaAdapter2 == null) {
            NullChecks.throwUninitialized("serversAdapter");
            throw null;
        }
        // The list is submitted only after the adapter is attached to the RecyclerView.
        List list = this.servers;
        if (list != null) {
            mediaAdapter2.submitList(list);
        } else {
            NullChecks.throwUninitialized("servers");
            throw null;
        }
    }
}
