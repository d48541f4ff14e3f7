/*
 * Returns the activity's default view-model creation extras each time it is invoked. Every branch
 * of the when, including else, reads the same property, so alpha has no effect on the result: an
 * alpha of 3 and one of 42 give the same extras. The value is read at call time and is not stored.
 */
package app.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the activity's default view-model creation extras.
 */
class SwitchSupplier(private val beta: ComponentActivity, private val alpha: Int): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
       when (alpha) {
        0 -> {
            return  beta.defaultViewModelCreationExtras
        }
        1 -> {
            return   beta.defaultViewModelCreationExtras
        }
        2 -> {
            return  beta.defaultViewModelCreationExtras
        }
        3 -> {
            return  beta.defaultViewModelCreationExtras
        }
        4 -> {
            return   beta.defaultViewModelCreationExtras
        }
        5 -> {
            return   beta.defaultViewModelCreationExtras
        }
        6 -> {
            return  beta.defaultViewModelCreationExtras
        }
        7 -> {
            return beta.defaultViewModelCreationExtras
        }
        else -> {
             return   beta.defaultViewModelCreationExtras
        }
       }
    }
}
