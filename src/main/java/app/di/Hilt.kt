package app.di

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager as HiltFragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

// BaseHiltFragment's names for Hilt's fragment component manager, its context wrapper and its component holder.

typealias FragmentComponentManager = HiltFragmentComponentManager
typealias GeneratedComponentProvider = GeneratedComponentManager<Any>
typealias ComponentContextWrapper = ContextWrapper

fun ComponentContextWrapper(base: Context?, fragment: Fragment): ContextWrapper =
    HiltFragmentComponentManager.createContextWrapper(base, fragment)

fun ComponentContextWrapper(inflater: LayoutInflater, fragment: Fragment): ContextWrapper =
    HiltFragmentComponentManager.createContextWrapper(inflater, fragment)
