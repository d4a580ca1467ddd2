/*
 * On Android releases below SDK 28, hands coroutine exceptions to the thread's uncaught-exception
 * pre-handler; from SDK 28 on it does nothing. Thread's getUncaughtExceptionPreHandler is found by
 * reflection on first use and stored in _preHandler, and later calls reuse the stored Method or
 * null. The handler it returns gets the current thread and the exception.
 */
package app.mainthread;

import android.os.Build;

import context.AbstractContextElement;
import context.TracksResponse;

import coroutine.ExceptionHandler;
import coroutine.ExceptionHandlerKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class CoroutineExceptionReporter extends AbstractContextElement implements ExceptionHandler {
   // Holds this until the lookup has run, then the found method or null
   private volatile Object _preHandler;

   public CoroutineExceptionReporter() {
      super(ExceptionHandlerKey.INSTANCE);
      // Using this as the sentinel keeps "not looked up yet" apart from a lookup that found
      // nothing, which is stored as null.
      this._preHandler = this;
   }

   @Override
   public void handleException(TracksResponse context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
      if (Build.VERSION.SDK_INT < 28) {
         Object _preHandler = this._preHandler;
         Method preHandler;
         if (_preHandler != this) {
            preHandler = (Method)_preHandler;
         } else {
            try {
               preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
               // Only a public static method is kept, because invoke(null) below passes no
               // receiver.
               if (!Modifier.isPublic(preHandler.getModifiers()) || !Modifier.isStatic(preHandler.getModifiers())) {
                  preHandler = null;
               }
            } catch (Throwable e) {
               // Any lookup failure is recorded as null, so the lookup is not tried again.
               preHandler = null;
            }

            this._preHandler = preHandler;
         }

         Object handler = null;
         if (preHandler != null) {
            handler = preHandler.invoke(null);
         }

         // A null or non-handler result is skipped, so the exception is then not reported.
         if (handler instanceof Thread.UncaughtExceptionHandler) {
            ((Thread.UncaughtExceptionHandler)handler).uncaughtException(Thread.currentThread(), exception);
         }
      }

   }
}
