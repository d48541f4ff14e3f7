package app.video

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for media3's SphericalGLSurfaceView surface bookkeeping: the surface, its texture and the
 * listeners whose video outputs get the surface.
 */
class TextureSurfaceHost {
    var surface: Surface? = null
    var surfaceTexture: SurfaceTexture? = null
    val surfaceListeners = CopyOnWriteArrayList<SurfaceListener>()

    class SurfaceListener(val videoOutput: VideoOutput)

    fun interface VideoOutput {
        fun attachSurface(surface: Surface?)
    }
}
