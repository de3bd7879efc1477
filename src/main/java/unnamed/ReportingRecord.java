/*
 * Immutable link between an event type, its source and the handler for records of that kind.
 */
package unnamed;

public final class ReportingRecord<T> {
    public final EventType eventType;
    public final EventSource eventSource;
    public final RecordHandler handler;

    public ReportingRecord(EventType eventType, EventSource eventSource, RecordHandler handler) {
        this.eventType = eventType;
        this.eventSource = eventSource;
        this.handler = handler;
    }
}
