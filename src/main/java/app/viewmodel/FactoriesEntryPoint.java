package app.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/** The view model component's entry point for the view model map (Hilt's ViewModelFactoriesEntryPoint). */
public interface FactoriesEntryPoint extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
