package com.android.app

import androidx.lifecycle.viewModelScope
import app.fetch.*
import com.android.app.models.MyList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinesScratchTest : ServedTest() {
    @Test
    fun scratch() {
        val config = ConfigViewModel().apply { viewModelScope.launch(Dispatchers.IO, block = FetchConfigCoroutine(this, null)) }
        val home = HomeViewModel().apply { viewModelScope.launch(Dispatchers.IO) { fetchFeatured() } }
        val categories = CategoriesViewModel().apply { viewModelScope.launch(Dispatchers.IO, block = FetchCategoriesCoroutine(this, null)) }
        val myList = MyListViewModel().apply { saveList(MyList(listOf(3, 1))) }
        val post = PostViewModel().apply { viewModelScope.launch(Dispatchers.IO) { fetchPost("", 1) } }
        waitFor { false }
        for (r in listOf(config.liveData, home.liveData, categories.liveData, myList.liveData, post.post)) System.out.println("SCRATCH " + r.value.toString().take(300))
        try { System.out.println("SCRATCH api " + app.api.ApiClient.api) } catch (t: Throwable) { t.printStackTrace(System.out) }
    }
}
