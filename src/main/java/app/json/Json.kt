package app.json

import com.google.gson.Gson

/** This value as JSON, the form the screens pass models in intent extras and arguments. */
fun Any?.toJson(): String = Gson().toJson(this)
