/*
 * Builds one-argument function objects whose behaviour is picked at construction by caseIndex. The
 * other two constructor values, target and captured, are cast inside invoke to whatever types the
 * chosen case needs. The cases do several jobs: build a shape outline for drawing, move a
 * navigation controller's lifecycle observer to a new owner, map list indices to item keys or
 * fixed strings, remove waiters under a lock, shut down a recomposer, record writes, and format
 * edit commands as text lines.
 */
package app.editor;

import graphics.Shape;

import collections.ValueSet;

import effects.SimpleEffectResult;
import effects.StateEffectResult;

import settings.SettingsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import style.OutlineStyle;

import navigation.NavController;

import runtime.FrameAwaiter;
import runtime.FrameClock;
import runtime.Recomposer;
import runtime.RecomposerState;
import runtime.RecordingComposition;
import runtime.StateValue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.ui.ItemKeyMapper;
import app.playlist.ui3.StationKeyLambda;
import binding.EffectBinding;
import coroutines.PendingContinuation;
import draw.DrawCacheScope;
import input.CommitTextCommand;
import input.ComposingRegionCommand;
import input.DeleteAllCommand;
import input.DeleteCodePointsCommand;
import input.DeleteSurroundingCommand;
import input.EditCommand;
import input.FinishComposingTextCommand;
import input.SelectionCommand;
import input.SetComposingTextCommand;
import modifiers.IndexedDrawBlock;
import observers.NavLifecycleObserver;
import sync.AwaitLatch;
import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Construction never checks that target and captured match the case. A mismatch shows up only
 * later, as a ClassCastException when invoke runs.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    public final Object captured;
    /**
     * Values 0 to 18 select an explicit case. Any other value, including a negative one, runs the
     * default branch.
     */
    public final int caseIndex;
    public final Object target;

    /**
     * The constructor takes its arguments in a different order from the fields: the first argument
     * becomes target, the second caseIndex and the third captured. super(1) declares an arity of
     * one.
     */
    public DispatchLambda(Object obj, int i, Object obj2) {
        super(1);
        this.caseIndex = i;
        this.target = obj;
        this.captured = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                DrawCacheScope scope = (DrawCacheScope) obj;
                // Creates the shape's outline from the scope's current size and layout direction,
                // pairs it with the captured style and returns the scope's draw result for that
                // block.
                return scope.onDraw(new IndexedDrawBlock(3, new SettingsModel(((Shape) this.target).createOutline(scope.params.getSize(), scope.params.getLayoutDirection(), scope), 29, (OutlineStyle) this.captured)));
            case 1:
                NavController navController = (NavController) this.target;
                LifecycleOwner owner = (LifecycleOwner) this.captured;
                // A null owner throws here, before any observer is removed or added.
                Intrinsics.checkNotNullParameter(owner, "owner");
                // Move the lifecycle observer over to the new owner.
                if (!owner.equals(navController.lifecycleOwner)) {
                    LifecycleOwner previousOwner = navController.lifecycleOwner;
                    NavLifecycleObserver observer = navController.lifecycleObserver;
                    // On the first attach there is no previous owner, so the removal step is
                    // skipped.
                    if (previousOwner != null) {
                        Lifecycle lifecycle = previousOwner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer);
                        }
                    }
                    navController.lifecycleOwner = owner;
                    owner.getLifecycle().addObserver(observer);
                }
                return new SimpleEffectResult(1);
            case 2:
                return new StateEffectResult((StateValue) this.target, 10, (EffectBinding) this.captured);
            case 3:
                // Cases 3, 4, 5, 7 and 11 treat the argument as an index into the captured list
                // and return the mapper's result for that item. For example, an argument of 2 with
                // the list [a, b, c] returns the mapper's value for c. An index out of range fails
                // inside List.get.
                return ((ItemKeyMapper) this.target).invoke(((List) this.captured).get(((Number) obj).intValue()));
            case 4:
                int itemIndex = ((Number) obj).intValue();
                List items = (List) this.captured;
                return ((ItemKeyMapper) this.target).invoke(items.get(itemIndex));
            case 5:
                return ((ItemKeyMapper) this.target).invoke(((List) this.captured).get(((Number) obj).intValue()));
            case 6:
                ((ItemKeyMapper) this.target).invoke(((List) this.captured).get(((Number) obj).intValue()));
                return "station";
            case 7:
                return ((ItemKeyMapper) this.target).invoke(((List) this.captured).get(((Number) obj).intValue()));
            case 8:
                ((StationKeyLambda) this.target).invoke(((List) this.captured).get(((Number) obj).intValue()));
                return "station";
            case 9:
                // This cast needs an actual ArrayList; any other List implementation makes it
                // fail.
                return ((StationKeyLambda) this.target).invoke(((ArrayList) this.captured).get(((Number) obj).intValue()));
            case 10:
                ((ItemKeyMapper) this.target).invoke(((ArrayList) this.captured).get(((Number) obj).intValue()));
                // Returns the fixed string "artist" no matter which item was mapped.
                return "artist";
            case 11:
                return ((ItemKeyMapper) this.target).invoke(((List) this.captured).get(((Number) obj).intValue()));
            case 12:
                ((ItemKeyMapper) this.target).invoke(((List) this.captured).get(((Number) obj).intValue()));
                return "station";
            case 13:
                FrameClock frameClock = (FrameClock) this.target;
                // Holding the clock's lock makes the removal and the flag reset a single step for
                // other code that uses the same lock. The flag is cleared only when the last
                // waiter leaves: with two waiters, removing one leaves the flag unchanged.
                synchronized (frameClock.lock) {
                    frameClock.awaiters.remove((FrameAwaiter) this.captured);
                    if (frameClock.awaiters.isEmpty()) {
                        frameClock.hasAwaiters.set(0);
                    }
                }
                return Unit.INSTANCE;
            case 14:
                AwaitLatch latch = (AwaitLatch) this.target;
                synchronized (latch.lock) {
                    ((ArrayList) latch.awaiters).remove((PendingContinuation) this.captured);
                }
                return Unit.INSTANCE;
            case 15:
                Throwable runnerCause = (Throwable) obj;
                Recomposer recomposer = (Recomposer) this.target;
                Throwable cause = (Throwable) this.captured;
                synchronized (recomposer.stateLock) {
                    // Keep the shutdown cause, attaching the runner's failure unless it was a cancellation.
                    if (cause != null && runnerCause != null && !(runnerCause instanceof CancellationException)) {
                        ExceptionsKt.addSuppressed(cause, runnerCause);
                    }
                    // closeCause is set even when cause is null, and the state moves to ShutDown
                    // under the same lock.
                    recomposer.closeCause = cause;
                    recomposer.state.updateState(null, RecomposerState.ShutDown);
                }
                return Unit.INSTANCE;
            case 16:
                ((RecordingComposition) this.target).recordWrite(obj);
                ValueSet valueSet = (ValueSet) this.captured;
                if (valueSet == null) {
                    return Unit.INSTANCE;
                }
                valueSet.add(obj);
                return Unit.INSTANCE;
            case 17:
                EditCommand command = (EditCommand) obj;
                StringBuilder sb = new StringBuilder();
                // Only the command identical to target, compared by reference, gets the " > "
                // marker. Both prefixes are three characters wide, so lines from a list of
                // commands stay aligned.
                sb.append(((EditCommand) this.target) == command ? " > " : "   ");
                String description;
                if (command instanceof CommitTextCommand) {
                    CommitTextCommand commitText = (CommitTextCommand) command;
                    // Only the length of the text is shown, not its content. For example, text
                    // "hello" with cursor 1 gives "CommitTextCommand(text.length=5,
                    // newCursorPosition=1)".
                    description = new StringBuilder("CommitTextCommand(text.length=").append(commitText.text.text.length()).append(", newCursorPosition=").append(commitText.newCursorPosition).append(')').toString();
                } else if (command instanceof SetComposingTextCommand) {
                    SetComposingTextCommand composingText = (SetComposingTextCommand) command;
                    description = new StringBuilder("SetComposingTextCommand(text.length=").append(composingText.text.text.length()).append(", newCursorPosition=").append(composingText.newCursorPosition).append(')').toString();
                } else if (command instanceof ComposingRegionCommand) {
                    description = command.toString();
                } else if (command instanceof DeleteSurroundingCommand) {
                    description = command.toString();
                } else if (command instanceof DeleteCodePointsCommand) {
                    description = command.toString();
                } else if (command instanceof SelectionCommand) {
                    description = command.toString();
                } else if (command instanceof FinishComposingTextCommand) {
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    description = "DeleteAllCommand()";
                } else {
                    // Covers EditCommand subclasses not named above. The simple name can be null,
                    // for example for anonymous classes, and then a fixed placeholder is used.
                    String simpleName = Reflection.getOrCreateKotlinClass(command.getClass()).getSimpleName();
                    description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                sb.append(description);
                return sb.toString();
            case 18:
                int position = ((Number) obj).intValue();
                List rows = (List) this.captured;
                // Returns the station mapper's result for the indexed row.
                return ((StationKeyLambda) this.target).invoke(rows.get(position));
            default:
                // Maps the indexed stream for its side effects only and always returns "stream".
                int streamIndex = ((Number) obj).intValue();
                List streams = (List) this.captured;
                ((StationKeyLambda) this.target).invoke(streams.get(streamIndex));
                return "stream";
        }
    }
}
