package unnamed

import com.movieapi.xsite.Xmovie

// The app's built-in video sources, by id.
class Source4 : BaseModule(4)
class Source5 : BaseModule(5)
class Source8 : BaseModule(8)
class Source9 : BaseModule(9)
class Source10 : BaseModule(10)
class Source12 : BaseModule(12)
class Source13 : BaseModule(13)
class Source14 : BaseModule(14)
class Source15 : BaseModule(15)
class Source16 : BaseModule(16)
class Source17 : BaseModule(17)
class Source18 : BaseModule(18)
class Source19 : BaseModule(19)
class Source20 : BaseModule(20)
class Source21 : BaseModule(21)
class Source100 : BaseModule(100)
class Source101 : BaseModule(101)
class Source102 : BaseModule(102)
class Source2001 : BaseModule(2001)
class Source2002 : BaseModule(2002)
class MovieSource : Xmovie()

/** A source the app has no module for. */
class FallbackModule(id: Long) : BaseModule(id)
