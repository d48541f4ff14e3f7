/*
 * Routes one-argument callbacks through a single class, where the integer kind fixed at
 * construction decides how the argument and owner are cast and used. The callbacks come from
 * views, paging, coroutines and string helpers. invoke is the entry point: some kinds compute and
 * return a value directly, while the rest return Unit after passing the argument to handleError,
 * handleLoadState or handleResource, and each of those switches on the same kind again. Kind and
 * owner must agree, because every branch casts owner to one fixed type, so a mismatched pair
 * throws ClassCastException the first time the callback runs. Most screen branches drive loading
 * indicators, snackbars and bound views on an activity or fragment, and several block the calling
 * thread on preference jobs through runBlocking.
 */
package app.dispatch

import kotlinx.coroutines.channels.SendChannel
import app.ui.adapter.MediaAdapter
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import callbacks.DismissCallback
import com.android.app.R
import com.android.app.activities.CategoryActivity
import com.android.app.activities.HomeActivity
import com.android.app.activities.MyListActivity
import com.android.app.activities.PostActivity
import com.android.app.activities.SubscribeActivity
import com.android.app.network.responses.AuthResponse
import com.android.app.network.responses.ConfigResponse
import com.android.app.network.responses.HomeResponse
import com.android.app.network.responses.PostResponse
import app.util.StringJoins
import app.ui2.MessageDialogFragment
import app.ui.CategoryFragment
import app.ui.SearchFragment
import app.ui.FeaturedClickListener
import app.ui.FeaturedFragment
import app.ui.MyListFragment
import app.ui.ItemClickHandler
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.runBlocking
import app.player.PostClickListener
import app.player.ImageFadeListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import utils.Extensions
import viewmodels.IsMessageSeenJob
import app.prefs.ResetUserJob
import app.prefs.SetIsDemoJob
import app.prefs.SetUserAction
import app.player.CastBaseActivity

/** A resource of any data type, as the handlers below take it. */
typealias Resource = com.android.app.models.Resource<*>

/**
 * A single-argument callback shared by many call sites: [kind] selects the behaviour
 * and [owner] is the value the callback works on.
 */
class UiCallback(
    val kind: Int,
    val owner: Any?,
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    // Kinds are grouped by where they go: 0, 4 and 6 go to handleError; 3, 7, 9, 14 and 15 go to
    // handleLoadState; 8, 10, 11, 12 and 13 go to handleResource; 1, 2 and 16 to 20 return a
    // computed value. Any other kind, such as 5 or 21, falls to the else branch and is treated as
    // an error callback, so its argument must be a Throwable or null.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(t: Any?): Any? {
        when (kind) {
            0 -> {
                handleError(t as Throwable?)
                return Unit
            }
            1 -> {
                val entry = t as Map.Entry<*, *>
                val names = owner as Collection<Any?>
                // getTransitionName gives null for a view that has none, so such an entry counts
                // only when names itself contains null.
                val view = entry.value as View
                // True when the transition name of the entry's view is one of the names
                // in owner.
                return names.contains(ViewCompat.getTransitionName(view))
            }
            2 -> {
                val item = t as L1.a_2
                // The comparison uses reference identity (===), so an owner that is equal but a
                // different instance gives false.
                return item.a === owner as L1.I_2
            }
            3 -> {
                handleLoadState(t as CombinedLoadStates)
                return Unit
            }
            4 -> {
                handleError(t as Throwable?)
                return Unit
            }
            6 -> {
                handleError(t as Throwable?)
                return Unit
            }
            7 -> {
                handleLoadState(t as CombinedLoadStates)
                return Unit
            }
            8 -> {
                handleResource(t as Resource)
                return Unit
            }
            9 -> {
                handleLoadState(t as CombinedLoadStates)
                return Unit
            }
            10 -> {
                handleResource(t as Resource)
                return Unit
            }
            11 -> {
                handleResource(t as Resource)
                return Unit
            }
            12 -> {
                handleResource(t as Resource)
                return Unit
            }
            13 -> {
                handleResource(t as Resource)
                return Unit
            }
            14 -> {
                handleLoadState(t as CombinedLoadStates)
                return Unit
            }
            15 -> {
                handleLoadState(t as CombinedLoadStates)
                return Unit
            }
            // Comparing by identity with owner stops a collection that contains itself from being
            // turned into text through its own toString. Any other element, null included, goes
            // through toString(), so null becomes "null".
            16 -> return if (t === owner as AbstractCollection<*>) "(this Collection)" else t.toString()
            // The argument t is ignored, and the result is whatever the stored function returns,
            // computed again on every call.
            17 -> return (owner as () -> Any?).invoke()
            18 -> {
                val line = t as String
                // A new StringBuilder is made for each call, so nothing carries over between
                // lines. The result is what StringJoins.appendPair returns for owner and the line.
                return StringJoins.appendPair(StringBuilder(), owner as String, line)
            }
            19 -> {
                val range = t as IntRange
                val text = owner as CharSequence
                // IntRange includes both ends while subSequence excludes its end, hence last + 1.
                // For example, 2..4 over "abcdef" gives "cde", and an empty range such as 3..2
                // gives "".
                return text.subSequence(range.first, range.last + 1).toString()
            }
            20 -> {
                val error = t as Throwable
                val copy = owner as (Throwable) -> Throwable
                // Keep the copied exception only if it carries the original message.
                return runCatching {
                    // Any exception thrown by the copy function is caught by runCatching and turns
                    // into null.
                    val copied = copy(error)
                    // A copy also passes when its message equals the original's toString(). For
                    // example, with IllegalStateException("x"), a copy whose message is
                    // "java.lang.IllegalStateException: x" is kept, while one whose message is "y"
                    // gives null.
                    if (error.message != copied.message && copied.message != error.toString()) null else copied
                }.getOrNull()
            }
            else -> {
                // Kind 21 is handled through handleError; every other kind that lands here reaches
                // handleError's else branch and throws.
                handleError(t as Throwable?)
                return Unit
            }
        }
    }

    // Only kind 0 uses the Throwable; the other cases act the same whether it is null or not.
    @Suppress("UNCHECKED_CAST")
    fun handleError(t: Throwable?) {
        when (kind) {
            0 -> {
                // A null throwable skips the cache update, but the connection below is still
                // closed.
                if (t != null) (owner as CachedStore).cache.update(FinalState(t))
                val self = owner as CachedStore
                // Reading value only after isInitialized() avoids creating a connection just to
                // close it.
                if (self.connection.isInitialized()) self.connection.value.close()
            }
            // Closing with a null cause ends the channel normally rather than as a failure,
            // whatever t held.
            4 -> (owner as SendChannel<*>).close(null)
            6 -> {
                val self = owner as Continuation<Unit>
                // t is not passed on, so the continuation resumes with success either way. A
                // continuation may be resumed only once, so this case must run at most once per
                // owner.
                self.resumeWith(Result.success(Unit))
            }
            21 -> (owner as C6.h_2).b()
            else -> {
                // No type matches this kind, so any non-null owner fails the cast.
                if (owner != null) throw ClassCastException()
                throw NullPointerException()
            }
        }
    }

    // Kind 3 relays states to listeners. The other cases share one pattern: show loading while
    // refresh or append is Loading; otherwise hide it and report at most one error; then check for
    // an empty result. The else branch serves kind 15 from invoke and any other unlisted kind,
    // with owner cast to SearchFragment.
    @Suppress("UNCHECKED_CAST")
    fun handleLoadState(loadState: CombinedLoadStates) {
        when(kind){
            3 ->{
                // inGetItem.value is cast to Boolean, so it must hold a non-null Boolean or the
                // cast throws.
                val self = owner as L1.AsyncPagingDataDiffer<*>

                // When inGetItem is false, each listener is called at once on the current thread.
                // Iterating the CopyOnWriteArrayList walks a snapshot, so a listener may add or
                // remove listeners during delivery without a ConcurrentModificationException.
                if (!(self.inGetItem.value as Boolean)) {
                    // The listener list is cast without a check, so it must really be a
                    // CopyOnWriteArrayList for the snapshot iteration described above to hold.
                    for (listener in self.childLoadStateListeners as CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>) {
                        listener.invoke(loadState)
                    }
                } else {
                    // Otherwise delivery is coalesced: any runnable still pending is removed, the
                    // newest state replaces the old one in the AtomicReference, and the runnable
                    // is posted again. Only the latest state reaches the handler, and at most one
                    // copy of loadStateListenerRunnable is queued, as long as removeCallbacks stays before post.
                    val handler = self.loadStateListenerHandler.value as Handler
                    // The same runnable instance is reused across calls, which is what lets
                    // removeCallbacks find and drop the earlier posting.
                    val runnable = self.loadStateListenerRunnable
                    handler.removeCallbacks(runnable)
                    (runnable.loadState as AtomicReference<CombinedLoadStates>).set(loadState)
                    handler.post(runnable)
                }

            }
            7 ->{
                val self = owner as CategoryActivity
                // Either refresh or append being Loading is enough to show loading. The error check below runs
                // only when neither is.
                if (loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading) {
                    // For example, refresh NotLoading with append Loading still shows loading, and
                    // in that call no error snackbar is considered, even if prepend is Error.
                    self.setLoadingState(true)
                } else {
                    self.setLoadingState(false)
                    // At most one error is reported, picked in the order append, then prepend, then refresh. When
                    // none of them is Error the result is null and no snackbar appears.
                    val error =
                        if(loadState.append !is LoadState.Error){
                            if(loadState.prepend !is LoadState.Error){
                                if(loadState.refresh is LoadState.Error){
                                    // Example: append NotLoading, prepend Error and refresh Error
                                    // pick the prepend error.
                                    loadState.refresh as LoadState.Error
                                }else null
                            }else loadState.prepend as LoadState.Error
                        } else loadState.append as LoadState.Error

                    // Only whether an error exists is used: the snackbar always shows the same
                    // unknown_error_toast text, whichever error was picked.
                    if (error != null) {
                        val errorMessage = self.getString(R.string.unknown_error_toast)
                        Snackbar.make(self.binding.root, errorMessage, Snackbar.LENGTH_SHORT).show()
                    }
                }
                // The no-posts message needs all three conditions: source.refresh is NotLoading, append.endOfPaginationReached is true, and
                // the adapter holds zero items.
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && self.postsAdapter.getItemCount() == 0) {
                    // This check runs after the loading branch whatever that branch decided, so
                    // one state can both clear loading and show the no-posts snackbar. It reads
                    // source.refresh, not the combined refresh checked above.
                    val noPostsText = self.getString(R.string.no_posts_text)
                    Snackbar.make(
                        self.binding.root,
                        noPostsText, -1
                    ).show()
                }

            }
            9 ->{
                val self = owner as MyListActivity
                // Loading and error selection work as in kind 7, but the error snackbar attaches
                // to binding.rootLayout().
                if (loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading) {
                    self.setLoading(true)
                } else {
                    self.setLoading(false)
                    val error =
                        if(loadState.append !is LoadState.Error){
                            if(loadState.prepend !is LoadState.Error){
                                if(loadState.refresh is LoadState.Error){
                                    loadState.refresh as LoadState.Error
                                }else null
                            }else loadState.prepend as LoadState.Error
                        } else loadState.append as LoadState.Error

                    if (error != null) {
                        val errorMessage = self.getString(R.string.unknown_error_toast)
                        Snackbar.make(self.binding.rootLayout(), errorMessage, Snackbar.LENGTH_SHORT).show()
                    }
                }
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && self.postsAdapter.getItemCount() == 0) {
                    // Unlike kind 7, the empty case swaps views instead of showing a message. The
                    // else branch makes swipeRefresh visible again on every other state, so a list
                    // that empties and later refills is shown again.
                    self.swipeRefresh.visibility = View.GONE
                    (self.binding.f as LinearLayout).visibility = View.VISIBLE
                } else {
                    self.swipeRefresh.visibility = View.VISIBLE
                    (self.binding.f as LinearLayout).visibility = View.GONE
                }

            }
            14 ->{
                val self = owner as MyListFragment
                // Selection works as in kind 7. Both snackbars here are anchored to the view with
                // id navigation, so they appear above it rather than at the bottom edge.
                if (loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading) {
                    self.setLoading(true)
                } else {
                    self.setLoading(false)
                    val error =
                        if(loadState.append !is LoadState.Error){
                            if(loadState.prepend !is LoadState.Error){
                                if(loadState.refresh is LoadState.Error){
                                    loadState.refresh as LoadState.Error
                                }else null
                            }else loadState.prepend as LoadState.Error
                        } else loadState.append as LoadState.Error

                    if (error != null) {
                        val errorMessage = self.getString(R.string.unknown_error_toast)
                        val snackbar = Snackbar.make(self.binding.root, errorMessage, Snackbar.LENGTH_SHORT)
                        snackbar.setAnchorView(R.id.navigation)
                        snackbar.show()
                    }
                }
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && self.postsAdapter.getItemCount() == 0) {
                    val noPostsText = self.getString(R.string.no_posts_text)
                    val snackbar = Snackbar.make(
                        self.binding.root,
                        noPostsText, -1
                    )
                    snackbar.setAnchorView(R.id.navigation)
                    snackbar.show()
                }

            }
            else -> {
                val self = owner as SearchFragment
                // Works as kind 14, except that both snackbars attach to binding.rootLayout()
                // instead of binding.root.
                if (loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading) {
                    self.setLoading(true)
                } else {
                    self.setLoading(false)
                    val error =
                        if(loadState.append !is LoadState.Error){
                            if(loadState.prepend !is LoadState.Error){
                                if(loadState.refresh is LoadState.Error){
                                    loadState.refresh as LoadState.Error
                                }else null
                            }else loadState.prepend as LoadState.Error
                        } else loadState.append as LoadState.Error

                    if (error != null) {
                        val errorMessage = self.getString(R.string.unknown_error_toast)
                        val snackbar = Snackbar.make(self.binding.rootLayout(), errorMessage, Snackbar.LENGTH_SHORT)
                        snackbar.setAnchorView(R.id.navigation)
                        snackbar.show()
                    }
                }
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && self.postsAdapter.getItemCount() == 0) {
                    val noPostsText = self.getString(R.string.no_posts_text)
                    val snackbar = Snackbar.make(
                        self.binding.rootLayout(),
                        noPostsText, -1
                    )
                    snackbar.setAnchorView(R.id.navigation)
                    snackbar.show()
                }

            }
        }
    }

    // Each case checks error before data, so a resource carrying both is treated as an error. A
    // resource with neither changes only the loading indicators in kinds 10, 11, 12 and the else
    // branch, and changes nothing at all in kind 8.
    @Suppress("UNCHECKED_CAST")
    fun handleResource(resource: Resource) {
        when (kind) {
            8 -> {
                val self = owner as HomeActivity
                if (resource.error != null) {
                    val errorMessage = self.getString(R.string.unknown_error_toast)
                    Snackbar.make(self.binding.root, errorMessage, Snackbar.LENGTH_SHORT).show()
                } else if (resource.data != null) {
                    // data is cast without a check, so a resource of another type throws
                    // ClassCastException here.
                    val config = resource.data as ConfigResponse

                    self.isDemo = config.isDemo
                    // runBlocking blocks the calling thread until the preference job finishes. The
                    // flag is therefore stored before the button visibility changes and before any
                    // message is checked.
                    runBlocking(block = SetIsDemoJob(self.prefsViewModel, config.isDemo, null))
                    self.setMediaRouteButtonVisible(self.isDemo)

                    val messages = config.messages
                    if (messages.isNotEmpty()) {
                        // Messages are looked up one at a time, each with its own blocking call.
                        // Every unseen message opens its own dialog, so three unseen messages give
                        // three dialogs.
                        messages.forEach { message ->
                            val seen = runBlocking(block = IsMessageSeenJob(self.prefsViewModel, message.id, null)) as Boolean

                            if(!seen){
                                val messageDialogFragment = MessageDialogFragment()

                                val bundle = Bundle()
                                // Passing the message through fragment arguments as JSON keeps it
                                // available if the dialog fragment is recreated, since arguments
                                // are saved with the fragment's state.
                                bundle.putString("MESSAGE_DATA", Extensions.toJson(message))
                                messageDialogFragment.arguments = bundle
                                messageDialogFragment.showsDialog = true
                                // Each dialog is added under its message id as the fragment tag.
                                messageDialogFragment.show(self.supportFragmentManager,
                                    message.id
                                )
                                messageDialogFragment.dismissCallback = DismissCallback(message, 2, self)
                            }
                        }
                    }

                }


            }
            10 -> {
                val self = owner as PostActivity
                val isLoading = resource.isLoading

                // Content is hidden and the loader shown while loading. The error branch below
                // hides content again, so after an error the content stays hidden even though
                // loading has ended.
                Extensions.setVisible(self.binding.content, !isLoading)
                Extensions.setProgressVisible(self.binding.loader, isLoading)

                if (!isLoading) {
                    // Only the end of a load stops the pull-to-refresh spinner; a loading resource
                    // leaves it as it is.
                    self.swipeRefresh.isRefreshing = false
                }
                if (resource.error != null) {
                    self.binding.content.visibility = View.GONE
                    val errorMessage = self.getString(R.string.unknown_error_toast)
                    Snackbar.make(self.binding.root, errorMessage, Snackbar.LENGTH_SHORT).show()
                } else if (resource.data != null) {
                    // post is replaced by each successful resource, and every view below is
                    // rebound from it, including new share and watch listeners.
                    self.post = resource.data as PostResponse

                    val requests = Glide.with(self)
                    val request = requests
                        .load(self.post.poster)
                        .listener(ImageFadeListener(0, self))
                        .transform(CenterCrop())
                    request.into(self.binding.posterImage)
                    // CenterCrop fills the view, and clipToOutline clips the drawn image to the
                    // view's outline shape.
                    self.binding.posterImage.clipToOutline = true

                    self.binding.shareButton.setOnClickListener(PostClickListener(self, 2))

                    self.binding.title.text = self.post.title
                    self.binding.type.text = self.post.type
                    self.binding.rating.text = self.post.rating
                    // Each field sets its text before its visibility, and a null or blank value
                    // hides the block. For example, a rating of "  " still sets the text but hides
                    // ratingBlock.
                    Extensions.setVisible(
                        self.binding.ratingBlock,
                        self.post.rating.isNullOrBlank().not()
                    )
                    self.binding.age.text = self.post.age
                    Extensions.setVisible(
                        self.binding.ageBlock,
                        self.post.age.isNullOrBlank().not()
                    )
                    self.binding.premiered.text = self.post.premiered
                    Extensions.setVisible(
                        self.binding.premiered,
                        self.post.premiered.isNullOrBlank().not()
                    )

                    self.binding.status.text = self.post.status
                    Extensions.setVisible(
                        self.binding.status,
                        self.post.status.isNullOrBlank().not()
                    )
                    self.binding.runtime.text = self.post.runtime
                    Extensions.setVisible(
                        self.binding.runtime,
                        self.post.runtime.isNullOrBlank().not()
                    )

                    // score can be null here. toString() then gives the text "null", which stays
                    // out of sight because scoreBlock is shown only for a non-null score.
                    self.binding.score.text = self.post.score.toString()
                    Extensions.setVisible(self.binding.scoreBlock, self.post.score != null)

                    self.binding.genres.text = self.post.genres
                    Extensions.setVisible(
                        self.binding.genres,
                        self.post.genres.isNullOrBlank().not()
                    )

                    self.binding.overview.text = self.post.overview
                    Extensions.setVisible(
                        self.binding.overview,
                        self.post.overview.isNullOrBlank().not()
                    )

                    // Seasons go to commentsAdapter, related posts to likesAdapter and similar
                    // posts to repliesAdapter, and each block is hidden when its list is empty.
                    self.commentsAdapter.submitList(self.post.seasons)
                    Extensions.setVisible(self.binding.seasonsBlock, self.post.seasons.isNotEmpty())

                    self.likesAdapter.submitList(self.post.related)
                    Extensions.setVisible(self.binding.relatedBlock, self.post.related.isNotEmpty())

                    self.repliesAdapter.submitList(self.post.similar)
                    Extensions.setVisible(self.binding.similarBlock, self.post.similar.isNotEmpty())

                    self.binding.watchButton.setOnClickListener(PostClickListener(self, 3))
                    // A resetAuth flag on an otherwise successful post still clears the stored
                    // user synchronously and signs out, after the screen has been bound.
                    if (self.post.authStatus.resetAuth) {
                        runBlocking(block = ResetUserJob(self.prefsViewModel, null))
                        self.relatedViewModel.signOut(self)
                    }
                }
            }
            11 -> {
                val self = owner as SubscribeActivity
                val isLoading = resource.isLoading
                // This screen has no pull-to-refresh, so the loading flag goes straight to
                // setLoading.
                self.setLoading(isLoading)
                if (resource.error != null) {
                    // An error response clears the stored user and signs out before the generic
                    // error is shown, so any failed request here ends the session.
                    runBlocking(block = ResetUserJob(self.prefsViewModel, null))
                    self.viewModel.signOut(self)
                    val errorMessage = self.getString(R.string.unknown_error_toast)
                    Snackbar.make(self.binding.root as ConstraintLayout, errorMessage, Snackbar.LENGTH_SHORT).show()
                } else if (resource.data != null) {
                    val data = resource.data as AuthResponse
                    val user = data.user
                    val authStatus = data.authStatus
                    // Three outcomes follow from authStatus. resetAuth signs out and shows the
                    // auth error text. Otherwise the user is saved first; then canWatch true
                    // closes this screen with RESULT_OK, and false opens the payment page for that
                    // user.
                    if (authStatus.resetAuth) {
                        runBlocking(block = ResetUserJob(self.prefsViewModel, null))
                        self.viewModel.signOut(self)
                        val errorMessage = self.getString(R.string.auth_error)
                        Snackbar.make(self.binding.root as ConstraintLayout, errorMessage, Snackbar.LENGTH_SHORT).show()
                    } else {
                        // The user is stored synchronously, so it is in place before the screen
                        // finishes or the payment page loads.
                        runBlocking(block = SetUserAction(self.prefsViewModel, user, null))
                        if (authStatus.canWatch) {
                            self.setResult(Activity.RESULT_OK)
                            self.finish()
                        } else {
                            self.loadPaymentPage(user)
                        }
                    }
                }


            }
            12 -> {
                val self = owner as CategoryFragment
                val isLoading = resource.isLoading
                // Only the loader is toggled here, and the content stays visible while loading,
                // unlike kinds 10 and 13.
                Extensions.setProgressVisible(self.binding.loader, isLoading)

                if (!isLoading) {
                    self.swipeRefresh.isRefreshing = false
                }

                if (resource.error != null) {
                    val errorMessage = self.getString(R.string.unknown_error_toast)
                    val snackbar = Snackbar.make(self.binding.root, errorMessage, Snackbar.LENGTH_SHORT)
                    snackbar.setAnchorView(R.id.navigation)
                    snackbar.show()
                } else if (resource.data != null) {
                    // The cast to List<Nothing> is unchecked, so element types are not verified at
                    // this point.
                    self.adapter.submitList(resource.data as List<Nothing>)
                }
            }
            else -> {
                // Kind 13 and any other kind not listed above land here, and owner must then be a
                // FeaturedFragment.
                val self = owner as FeaturedFragment
                val isLoading = resource.isLoading

                // Content and loader are toggled as in kind 10, and an error below hides the
                // content again.
                Extensions.setVisible(self.binding.content, !isLoading)
                Extensions.setProgressVisible(self.binding.loader, isLoading)

                if (!isLoading) {
                    self.swipeRefresh.isRefreshing = false
                }

                if (resource.error != null) {
                    self.binding.content.visibility = View.GONE
                    val errorMessage = self.getString(R.string.unknown_error_toast)
                    val snackbar = Snackbar.make(self.binding.root, errorMessage, Snackbar.LENGTH_SHORT)
                    snackbar.setAnchorView(R.id.navigation)
                    snackbar.show()
                } else if (resource.data != null) {
                    val data = resource.data as HomeResponse
                    self.featured = data.featured
                    // The share, watch and watchlist buttons get FeaturedClickListener with 0, 1
                    // and 2 respectively, each bound to this fragment.
                    self.binding.featuredShare.setOnClickListener(FeaturedClickListener(self, 0))

                    self.binding.featuredWatch.setOnClickListener(FeaturedClickListener(self, 1))

                    self.binding.featuredWatchlist.setOnClickListener(FeaturedClickListener(self, 2))
                    // setLoading(false) is called only on success; the error and loading paths
                    // leave it unchanged.
                    self.setLoading(false)

                    val context = self.requireContext()
                    com.bumptech.glide.util.Preconditions.checkNotNull(
                        context,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
                    )
                    // Taking the request manager for the fragment ties the image load to that
                    // fragment's lifecycle, so Glide pauses or clears the load along with the
                    // fragment.
                    val requests = Glide.get(context).requestManagerRetriever.get(self)
                    val request = requests
                        .load(self.featured.poster)
                        .listener(ImageFadeListener(1, self))
                    request.into(self.binding.featuredPoster)
                    self.binding.featuredPoster.clipToOutline = true

                    self.binding.featuredTitle.text = self.featured.title
                    self.binding.featuredType.text = self.featured.type
                    self.binding.featuredGenres.text = self.featured.genres
                    self.binding.featuredRating.text = self.featured.rating
                    Extensions.setVisible(
                        self.binding.featuredRatingBlock,
                        self.featured.rating.isNullOrBlank().not()
                    )
                    self.binding.featuredAge.text = self.featured.age
                    Extensions.setVisible(self.binding.featuredAgeBlock, self.featured.age.isNullOrBlank().not())
                    self.binding.featuredPremiered.text = self.featured.premiered
                    Extensions.setVisible(
                        self.binding.featuredPremiered,
                        self.featured.premiered.isNullOrBlank().not()
                    )
                    self.binding.featuredStatus.text = self.featured.status
                    Extensions.setVisible(
                        self.binding.featuredStatus,
                        self.featured.status.isNullOrBlank().not()
                    )
                    self.binding.featuredRuntime.text = self.featured.runtime
                    Extensions.setVisible(
                        self.binding.featuredRuntime,
                        self.featured.runtime.isNullOrBlank().not()
                    )

                    // As in kind 10, a null score gives the text "null" inside a hidden block.
                    self.binding.featuredScore.text = self.featured.score.toString()
                    Extensions.setVisible(self.binding.featuredScoreblock, self.featured.score != null)

                    // A new MediaAdapter is created on each successful resource and replaces the
                    // previous one on both the fragment and the sections list, so earlier list
                    // state is not reused.
                    val sectionsAdapter = MediaAdapter(4, ItemClickHandler(1, self))
                    self.adapter = sectionsAdapter
                    self.binding.sections.adapter = sectionsAdapter
                    self.adapter.submitList(data.sections)
                }

            }
        }
    }

}
