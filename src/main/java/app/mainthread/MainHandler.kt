/*
 * Builds a main-looper Handler whose messages are asynchronous. It calls the Handler.createAsync
 * factory on API 28 and later, and the hidden three-argument constructor before that.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {
  /**
   * Any exception while building the handler is caught here, leaving this null instead of failing
   * the object's initialization.
   */
  private val mainHandler = runCatching { HandlerWrapper(createHandler(Looper.getMainLooper())) }.getOrNull()
  
  @Volatile
  private var choreographer: Choreographer? = null
  
  const val ZERO =
    0
  
  // Creates an asynchronous Handler; older API levels go through the (Looper, Callback, Boolean) constructor
  fun createHandler(looper: Looper): Handler =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // The cast assumes the reflective call returns a Handler.
      Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    } else {
      val constructor =
        try {
          Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.java
          )
        } catch (e: NoSuchMethodException) {
          // If the three-argument constructor is missing, this falls back to a plain Handler,
          // whose messages are synchronous.
          return Handler(looper)
        }
      // The true argument marks messages as asynchronous, and the null callback leaves dispatch to
      // handleMessage.
      constructor.newInstance(looper, null, true)
    }
}
