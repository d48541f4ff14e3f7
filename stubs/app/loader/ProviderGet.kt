package app.loader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** ViewModelProvider.get(KClass) as lifecycle 2.8 declares it, for the served lifecycle that takes a Class. */
operator fun <T : ViewModel> ViewModelProvider.get(modelClass: KClass<T>): T = get(modelClass.java)
