package app.viewmodel

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/** BaseHiltFragment's names for the app's view model factory and its fragment entry point. */
typealias HiltViewModelFactory = InjectedViewModelFactory
typealias ViewModelFactoryEntryPoint = DefaultViewModelFactories.FragmentEntryPoint
