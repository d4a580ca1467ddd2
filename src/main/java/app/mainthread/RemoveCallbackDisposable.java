/*
 * Disposable that cancels a scheduled task by removing its Runnable from the mainHandler of the
 * given HomeSections, so a task that has not yet started will not run.
 */
package app.mainthread;

import coroutine.Disposable;

public final class RemoveCallbackDisposable implements Disposable {
   public final HomeSections handler;
   public final Runnable task;

   public RemoveCallbackDisposable(HomeSections handler, Runnable task) {
      this.handler = handler;
      this.task = task;
   }

   @Override
   public final void dispose() {
      this.handler.mainHandler.removeCallbacks(this.task);
   }
}
