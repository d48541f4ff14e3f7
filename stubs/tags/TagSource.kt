package tags

/** Stand-in for the library class whose canonical name app.constants.ClassNames records (unidentified). */
class TagSource
