/*
 * Binds lists of categories, posts, providers, seasons, sections or servers, one model class per
 * instance chosen by viewType. onCreateViewHolder inflates the matching layout, requires each
 * child view and wraps them in a typed binding and holder. onBindViewHolder casts the item to the
 * same model, fills the views and attaches an ItemClickListener whose kind routes clicks to the
 * holder's callback. Section rows nest a second MediaAdapter of view type 6 that shows their posts
 * as cards, and diffing uses ItemDiffCallback with a kind translated by kindOf.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.android.app.databinding.ItemCategoryBinding;
import com.android.app.databinding.ItemEpisodeSeasonOrSectionBinding;
import com.android.app.databinding.ItemPostBinding;
import com.android.app.databinding.ItemPostCardBinding;
import com.android.app.databinding.ItemProviderOrServerBinding;
import com.android.app.models.Category;
import com.android.app.models.Post;
import com.android.app.models.Provider;
import com.android.app.models.Season;
import com.android.app.models.Section;
import com.android.app.models.Server;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import utils.AppUtils;

/**
 * One adapter for several item types. The viewType is fixed per instance and selects the layout,
 * the binding and the diff kind. The type argument of onCreateViewHolder is ignored, so every row in one instance
 * uses the same layout.
 */
public final class MediaAdapter extends ListAdapter<Object, ViewHolder> {
    /**
     * 0 category, 1 post, 2 provider, 3 season, 4 section, 5 server; any other value shows post
     * cards in both create and bind.
     */
    public final int viewType;
    /**
     * Handed to every holder this instance creates; nested post adapters inside section rows get a
     * reference to the section holder's handleItemClick instead.
     */
    public final Function1 onItemClick;

    public MediaAdapter(int viewType, Function1 onItemClick) {
        // The diff kind must describe the same model class that onBindViewHolder casts items to. kindOf
        // translates because the two numberings differ.
        super(new ItemDiffCallback(kindOf(viewType)));
        this.viewType = viewType;
        this.onItemClick = onItemClick;
    }

    // Maps the adapter's view type to the diff callback's item kind.
    private static int kindOf(int viewType) {
        int kind;
        // Example: viewType 4 (section) gives kind 5 and viewType 5 (server) gives 6, which
        // ItemDiffCallback's default treats as Server; viewTypes 1 and 6 both show posts and both
        // give 2.
        switch (viewType) {
            case 0: kind = 0; break;
            case 1: kind = 2; break;
            case 2: kind = 3; break;
            case 3: kind = 4; break;
            case 4: kind = 5; break;
            case 5: kind = 6; break;
            case 6: kind = 2; break;
            default: kind = 0; break;
        }
        return kind;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        View view;
        View roundedOverlayColor;
        // Each case casts holder to the class that the same case of onCreateViewHolder builds, so
        // the two switches must stay in step when a type is added.
        switch (this.viewType) {
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                Category category = (Category) getItem(position);
                // A null item skips binding in every case except posts, leaving a recycled row
                // with its earlier content and listener.
                if (category != null) {
                    ItemCategoryBinding categoryBinding = categoryViewHolder.binding;
                    ((TextView) categoryBinding.name).setText(category.getName());
                    ((MaterialCardView) categoryBinding.card).setOnClickListener(new ItemClickListener(categoryViewHolder, category, 0));
                    return;
                }
                return;
            case 1:
                ((PostViewHolder) holder).bind((Post) getItem(position));
                return;
            case 2:
                ProviderViewHolder providerViewHolder = (ProviderViewHolder) holder;
                Provider provider = (Provider) getItem(position);
                if (provider != null) {
                    // This binding holds the icon in c, the color card in d, the site in e and the
                    // URL in f.
                    ItemProviderOrServerBinding providerBinding = providerViewHolder.binding;
                    ((TextView) providerBinding.e).setText(provider.getSite());
                    ((TextView) providerBinding.f).setText(provider.getUrl());
                    // With a null icon nothing is loaded, and any image from a previous bind is cleared.
                    if (provider.getIcon() != null) {
                        // Glide ties the request to the view, so a later load or clear on the same
                        // view supersedes this one as the holder is reused.
                        Glide.with((ImageView) providerBinding.c).load(provider.getIcon()).into((ImageView) providerBinding.c);
                    } else {
                        Glide.with((ImageView) providerBinding.c).clear((ImageView) providerBinding.c);
                    }
                    // A null color leaves the card background as it was. Color.parseColor accepts
                    // forms such as "#FF5722" and throws IllegalArgumentException for text it
                    // cannot parse.
                    if (provider.getColor() != null) {
                        ((MaterialCardView) providerBinding.d).setCardBackgroundColor(Color.parseColor(provider.getColor()));
                    }
                    ((MaterialCardView) providerBinding.rootView).setOnClickListener(new ItemClickListener(providerViewHolder, provider, 3));
                    return;
                }
                return;
            case 3:
                SeasonViewHolder seasonViewHolder = (SeasonViewHolder) holder;
                Season season = (Season) getItem(position);
                if (season != null) {
                    ItemEpisodeSeasonOrSectionBinding seasonBinding = seasonViewHolder.binding;
                    // dontAnimate shows the poster without Glide's transition, and clipping to the
                    // outline trims the image to its view's outline shape.
                    Glide.with((ImageView) seasonBinding.I).load(season.getPoster()).apply(new RequestOptions().dontAnimate()).into((ImageView) seasonBinding.I);
                    ((ImageView) seasonBinding.I).setClipToOutline(true);
                    ((TextView) seasonBinding.J).setText(season.getTitle());
                    // Both branches take rootView, so the click target is the same card whatever the
                    // kind holds.
                    switch (seasonBinding.kind) {
                        case 27:
                            view = (MaterialCardView) seasonBinding.rootView;
                            break;
                        default:
                            view = (MaterialCardView) seasonBinding.rootView;
                            break;
                    }
                    view.setOnClickListener(new ItemClickListener(seasonViewHolder, season, 4));
                    return;
                }
                return;
            case 4:
                SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
                // ItemDiffCallback matches sections by name, so a section whose posts changed
                // comes back through this case and is rebound in full.
                Section section = (Section) getItem(position);
                if (section != null) {
                    ItemEpisodeSeasonOrSectionBinding sectionBinding = sectionViewHolder.binding;
                    ((TextView) sectionBinding.J).setText(section.getName());
                    // A new nested adapter is built on every bind, so a recycled section row never
                    // diffs against another section's posts. View type 6 makes it show post cards,
                    // and its clicks go to this section holder's handleItemClick, not to
                    // onItemClick.
                    ListAdapter media = new MediaAdapter(6, new ItemClickReference(1, sectionViewHolder, SectionViewHolder.class, "handleItemClick", "handleItemClick(Lcom/android/app/models/Post;)V", 0));
                    ((RecyclerView) sectionBinding.I).setAdapter(media);
                    // submitList computes the diff off the main thread and applies it afterwards;
                    // a null list clears the nested adapter.
                    media.submitList(section.getPosts());
                    return;
                }
                return;
            case 5:
                ServerViewHolder serverViewHolder = (ServerViewHolder) holder;
                Server server2 = (Server) getItem(position);
                if (server2 != null) {
                    ItemProviderOrServerBinding serverBinding = serverViewHolder.binding;
                    ((TextView) serverBinding.d).setText(server2.getName());
                    ImageView imageView = (ImageView) serverBinding.e;
                    Intrinsics.checkNotNullExpressionValue(imageView, "raw");
                    // At most one badge shows: lang() equal to "raw", "sub" or "dub" reveals that
                    // image and hides the other two, and any other value, null included, hides all
                    // three. Example: "dub" shows only c.
                    AppUtils.setVisible(imageView, Intrinsics.areEqual(server2.lang(), "raw"));
                    ImageView imageView2 = (ImageView) serverBinding.f;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "sub");
                    AppUtils.setVisible(imageView2, Intrinsics.areEqual(server2.lang(), "sub"));
                    ImageView imageView3 = (ImageView) serverBinding.c;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "dub");
                    AppUtils.setVisible(imageView3, Intrinsics.areEqual(server2.lang(), "dub"));
                    // Both branches take rootView, so the listener always goes on that layout.
                    switch (serverBinding.kind) {
                        case 2:
                            roundedOverlayColor = (LinearLayout) serverBinding.rootView;
                            break;
                        default:
                            roundedOverlayColor = (LinearLayout) serverBinding.rootView;
                            break;
                    }
                    // Kind 5 routes the click to ServerViewHolder's callback.
                    roundedOverlayColor.setOnClickListener(new ItemClickListener(serverViewHolder, server2, 5));
                    return;
                }
                return;
            default:
                // Any viewType outside 0 to 5, including the 6 used for section contents, binds
                // here.
                PostCardViewHolder postCardViewHolder = (PostCardViewHolder) holder;
                Post post = (Post) getItem(position);
                if (post != null) {
                    ItemPostCardBinding postBinding = postCardViewHolder.binding;
                    // CenterCrop scales the poster to fill the image view and crops the overflow.
                    Glide.with((ImageView) postBinding.image).load(post.getPoster()).transform(new CenterCrop()).into((ImageView) postBinding.image);
                    ((ImageView) postBinding.image).setClipToOutline(true);
                    ((TextView) postBinding.age).setText(post.getAge());
                    LinearLayout linearLayout = (LinearLayout) postBinding.ageBlock;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "ageBlock");
                    String age = post.getAge();
                    // The age text is set before this check either way. The block's flag is false
                    // for a null age or when isBlank holds for it.
                    AppUtils.setVisible(linearLayout, !(age == null || StringsKt.isBlank(age)));
                    ((MaterialCardView) postBinding.card).setOnClickListener(new ItemClickListener(postCardViewHolder, post, 6));
                    return;
                }
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater from;
        View inflate;
        int missingId;
        // Each case inflates with attachToRoot false, since RecyclerView attaches item views
        // itself, then looks up required children in a fixed order; the first one missing throws
        // NullPointerException naming its resource.
        switch (this.viewType) {
            case 0:
                // parent is checked inside each case because the switch picks the path before
                // parent is used.
                Intrinsics.checkNotNullParameter(parent, "parent");
                from = LayoutInflater.from(parent.getContext());
                inflate = from.inflate(2131558480, parent, false);
                MaterialCardView materialCardView = (MaterialCardView) inflate;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362319);
                if (textView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362319)));
                }
                // 4 is this binding's kind value; the card serves as both root and click target.
                ItemCategoryBinding categoryBinding = new ItemCategoryBinding(materialCardView, 4, textView);
                return new CategoryViewHolder(categoryBinding, this.onItemClick);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                from = LayoutInflater.from(parent.getContext());
                // Post rows build their binding through ItemPostBinding.inflate from the inflater
                // and parent, with no lookups here.
                return new PostViewHolder(ItemPostBinding.inflate(from, parent), onItemClick);
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                from = LayoutInflater.from(parent.getContext());
                inflate = from.inflate(2131558484, parent, false);
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362154);
                if (imageView != null) {
                    MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, 2131362155);
                    if (materialCardView2 != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362460);
                        if (textView2 != null) {
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362569);
                            if (textView3 != null) {
                                // 3 is the provider binding's kind; the server layout builds the
                                // same binding class with kind 4 on a LinearLayout root.
                                ItemProviderOrServerBinding providerBinding = new ItemProviderOrServerBinding((MaterialCardView) inflate, imageView, materialCardView2, textView2, textView3, 3);
                                return new ProviderViewHolder(providerBinding, onItemClick);
                            }
                            missingId = 2131362569;
                        } else {
                            missingId = 2131362460;
                        }
                    } else {
                        missingId = 2131362155;
                    }
                    // Reached from any of the three inner failures, with missingId naming the view
                    // that was absent.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                }
                missingId = 2131362154;
                // Here the first lookup failed, so the later views were never searched.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 3:
                Intrinsics.checkNotNullParameter(parent, "parent");
                from = LayoutInflater.from(parent.getContext());
                inflate = from.inflate(2131558485, parent, false);
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362162);
                if (imageView2 != null) {
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362539);
                    if (textView4 != null) {
                        ItemEpisodeSeasonOrSectionBinding seasonBinding = new ItemEpisodeSeasonOrSectionBinding((MaterialCardView) inflate, imageView2, textView4, 28);
                        return new SeasonViewHolder(seasonBinding, onItemClick);
                    }
                    missingId = 2131362539;
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                }
                missingId = 2131362162;
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 4:
                Intrinsics.checkNotNullParameter(parent, "parent");
                from = LayoutInflater.from(parent.getContext());
                inflate = from.inflate(2131558486, parent, false);
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362385);
                if (recyclerView2 != null) {
                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131362539);
                    if (textView5 != null) {
                        ItemEpisodeSeasonOrSectionBinding sectionBinding = new ItemEpisodeSeasonOrSectionBinding((LinearLayout) inflate, recyclerView2, textView5, 29);
                        return new SectionViewHolder(sectionBinding, onItemClick);
                    }
                    missingId = 2131362539;
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                }
                missingId = 2131362385;
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 5:
                Intrinsics.checkNotNullParameter(parent, "parent");
                from = LayoutInflater.from(parent.getContext());
                inflate = from.inflate(2131558487, parent, false);
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362021);
                if (imageView3 != null) {
                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131362319);
                    if (textView6 != null) {
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362397);
                        if (imageView4 != null) {
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362496);
                            if (imageView5 != null) {
                                // onBindViewHolder reads the name from d and the raw, sub and dub
                                // badges from e, f and c.
                                ItemProviderOrServerBinding serverBinding = new ItemProviderOrServerBinding((LinearLayout) inflate, imageView3, textView6, imageView4, imageView5, 4);
                                return new ServerViewHolder(serverBinding, onItemClick);
                            }
                            missingId = 2131362496;
                        } else {
                            missingId = 2131362397;
                        }
                    } else {
                        missingId = 2131362319;
                    }
                } else {
                    missingId = 2131362021;
                }
                // Example: if only the name view is missing, the first image lookup succeeds,
                // missingId becomes the name's id and the message carries that resource's name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                from = LayoutInflater.from(parent.getContext());
                inflate = from.inflate(2131558483, parent, false);
                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131361875);
                if (textView7 != null) {
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131361876);
                    if (linearLayout != null) {
                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362162);
                        if (imageView6 != null) {
                            // Post card rows require the age text, its block and the poster image;
                            // onBindViewHolder hides the block when the age is blank.
                            ItemPostCardBinding postBinding = new ItemPostCardBinding((MaterialCardView) inflate, textView7, linearLayout, imageView6);
                            return new PostCardViewHolder(postBinding, onItemClick);
                        }
                        missingId = 2131362162;
                    } else {
                        missingId = 2131361876;
                    }
                } else {
                    missingId = 2131361875;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
