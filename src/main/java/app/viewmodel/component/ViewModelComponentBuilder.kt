package app.viewmodel.component

typealias ViewModelComponentBuilder = dagger.hilt.android.internal.builders.ViewModelComponentBuilder
