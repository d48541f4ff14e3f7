// Stand-in: MutableLiveData.postValue under its shrunk name h, as the fetch tasks call it.
package androidx.lifecycle

fun <T> MutableLiveData<T>.h(value: T) = postValue(value)
