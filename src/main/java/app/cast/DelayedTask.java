/*
 * A TimerTask whose run step depends on a kind code. Kind 0 hands follow-up work to the main
 * thread. Kind 1 refreshes a session's devices and reschedules itself. Any other kind removes a
 * scheduled trigger id and notifies the trigger observer.
 */
package app.cast;

import android.os.Looper;

import com.onesignal.ScheduledTriggers;

import handler.MainHandler;

import java.util.HashSet;
import java.util.TimerTask;

import log.Logger;

import media.Controller;
import media.Session;

import task.TaskRunnable;

public final class DelayedTask extends TimerTask {
    public final int kind;
    public final Object owner;
    public final Object tag;

    public DelayedTask(Object owner, int kind, Object tag) {
        super(); // We invoke super here
        this.kind = kind;
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Wraps this task in a TaskRunnable and posts it to a handler on the main looper,
                // so the follow-up work runs on the main thread.
                new MainHandler(Looper.getMainLooper(), 1).post(new TaskRunnable(22, this));
                break;
            case 1:
                Controller controller = ((Session) this.owner).controller;
                HashSet devices = ((Session) this.owner).devices;
                Logger logger = Controller.logger;
                controller.updateDevices(devices);
                ((Session) this.owner).controller.handler.postDelayed(this, ((Session) this.owner).interval);
                break;
            default:
                ((ScheduledTriggers) this.owner).triggerIds.remove((String) this.tag);
                ((ScheduledTriggers) this.owner).observer.messageTriggerConditionChanged();
                break;
        }
    }
}
