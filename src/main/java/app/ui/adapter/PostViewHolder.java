package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.android.app.databinding.ItemPostBinding;
import com.android.app.models.Post;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import utils.AppUtils;

/** Row of a post list (MediaAdapter view type 1 and PostsAdapter): poster and age; onItemClick receives the Post. */
public final class PostViewHolder extends ViewHolder {
    public static final int initialValue = 0;
    public final ItemPostBinding binding;
    public final Function1 onItemClick;

    public PostViewHolder(ItemPostBinding binding, Function1 onItemClick) {
        super(binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }

    /** A null post (a placeholder while its page loads) leaves the row as it is. */
    public final void bind(Post post) {
        if (post == null) {
            return;
        }
        Glide.with(binding.image).load(post.getPoster()).transform(new CenterCrop()).into(binding.image);
        binding.image.setClipToOutline(true);
        binding.age.setText(post.getAge());
        String age = post.getAge();
        AppUtils.setVisible(binding.ageBlock, !(age == null || StringsKt.isBlank(age)));
        binding.root.setOnClickListener(new ItemClickListener(this, post, 2));
    }
}
