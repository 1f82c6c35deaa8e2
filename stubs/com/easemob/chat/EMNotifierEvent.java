// Stand-in for the easemob chat SDK 2.x (com.easemob.chat.EMNotifierEvent), which is not served.
package com.easemob.chat;

public class EMNotifierEvent {
    public enum Event {
        EventNewMessage
    }

    private final Event event;
    private final Object data;

    EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
