package jallanor.fldr.main.editFolder.coins;

import androidx.lifecycle.Observer;

import app.functional.UnaryFunction;

import jallanor.fldr.data.Event;

/**
 * Hands the content of each event to the handler once; an event already taken is skipped.
 */
public final class CoinsObserver implements Observer<Event<Object>> {
    public final UnaryFunction handler;

    public CoinsObserver(UnaryFunction handler) {
        this.handler = handler;
    }

    @Override
    public final void onChanged(Event<Object> event) {
        // Null once the content was handed out, so a replay to a new observer does nothing.
        Object content = event.take();
        if (content != null)
            handler.invoke(content);
    }
}
