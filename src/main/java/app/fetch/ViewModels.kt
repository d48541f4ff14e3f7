/*
 * Declares the screens' view models, each holding MutableLiveData of Resource values that start as
 * Resource(false, null, null). The getters with other names, such as config, featuredLiveData and
 * loadingState, return the same LiveData object, so a value posted to one reaches observers of
 * both names. Fetching happens in separate task and coroutine classes that receive the view model.
 * The launching methods start them on Dispatchers.IO in viewModelScope, so the work is cancelled
 * when the view model is cleared.
 */
package app.fetch

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.paging.pagingConfig
import com.android.app.models.Category
import com.android.app.models.Embed
import com.android.app.models.Episode
import com.android.app.models.MyList
import com.android.app.models.PlayerConfig
import com.android.app.models.Request
import com.android.app.models.Resource
import com.android.app.models.Server
import com.android.app.models.Subtitle
import com.android.app.models.User
import com.android.app.network.responses.AuthResponse
import com.android.app.network.responses.ConfigResponse
import com.android.app.network.responses.HomeResponse
import com.android.app.network.responses.PostResponse
import com.android.app.network.responses.PostsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The screens' view models. Each fetch job writes `liveData` (or the named one); the screens observe
// the same object under the names they use.

private fun <T> resource() = MutableLiveData(Resource<T>(false, null, null))

class ConfigViewModel : ViewModel() {
    val liveData = resource<ConfigResponse>()
    val config get() = liveData
}

class HomeViewModel : ViewModel() {
    val liveData = resource<HomeResponse>()
    val featuredLiveData get() = liveData
    /**
     * Suspends until FetchHomeCoroutine finishes. Unlike the launching methods below, the caller
     * picks the dispatcher.
     */
    suspend fun fetchFeatured() = FetchHomeCoroutine(this)()
}

class CategoriesViewModel : ViewModel() {
    val liveData = resource<List<Category>>()
    val loadingState get() = liveData
}

class MyListViewModel : ViewModel() {
    val liveData = resource<PostsResponse>()
    val myListResult get() = liveData
    /** Fetches the posts of the given ids (the Account tab's preview). */
    fun saveList(list: MyList) { viewModelScope.launch(Dispatchers.IO) { FetchPostsCoroutine(this@MyListViewModel, list)() } }
}

class PostViewModel : ViewModel() {
    val post = resource<PostResponse>()
    val state get() = post
    /**
     * Runs FetchPostTask in the caller's coroutine and suspends until it returns.
     */
    suspend fun fetchPost(userKey: String, id: Int) = FetchPostTask(this, userKey, id).run()
}

class AuthViewModel : ViewModel() {
    val liveData = resource<AuthResponse>()
    val authResult get() = liveData
    /**
     * Starts as null and is separate from the Resource held in liveData.
     */
    val userData = MutableLiveData<User?>(null)
    /**
     * lateinit: reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var credentialManager: CredentialManager
    /** Clears the credential state (CredentialInitCoroutine). */
    fun signOut(context: Context) { viewModelScope.launch(Dispatchers.IO) { CredentialInitCoroutine(this@AuthViewModel, context)() } }
}

class PlayerViewModel : ViewModel() {
    val liveData = resource<PlayerConfig>()
    val subtitles = resource<List<Subtitle>>()
    val configState get() = liveData
    /**
     * Returns subtitles, so observers of errorState and of subtitles see the same Resource list.
     */
    val errorState get() = subtitles
}

class ScrapViewModel : ViewModel() {
    val episodes = resource<List<Episode>>()
    /**
     * Each value pairs the result with its Episode, so an observer can match the result to the
     * episode it was requested for.
     */
    val servers = resource<Pair<Episode, List<Server>>>()
    val server = resource<Pair<Episode, Embed>>()
    /**
     * Returns at once; FetchServersTask runs later on an IO thread inside viewModelScope.
     */
    fun fetchServers(request: Request, episode: Episode) {
        viewModelScope.launch(Dispatchers.IO) { FetchServersTask(this@ScrapViewModel, request, episode).run() }
    }
    /**
     * All six arguments go unchanged to FetchServerTask, which is launched the same way as in
     * fetchServers.
     */
    fun fetchServer(request: Request, server: Server, episode: Episode, index: Int, name: String, referer: String) {
        viewModelScope.launch(Dispatchers.IO) { FetchServerTask(this@ScrapViewModel, request, server, episode, index, name, referer).run() }
    }
}

object PagingDefaults {
    /**
     * Exposes the shared pagingConfig (page size 5, no placeholders) through an object.
     */
    val config = pagingConfig
}
