package app.di.entry

typealias ContextFixEntryPoint = dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint
