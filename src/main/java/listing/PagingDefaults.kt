package listing

typealias PagingDefaults = app.fetch.PagingDefaults
