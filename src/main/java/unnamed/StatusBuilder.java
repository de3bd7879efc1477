/*
 * Builder for StatusMessage that starts from the default instance.
 */
package unnamed;

public final class StatusBuilder extends LiteBuilderBase<StatusMessage, StatusBuilder> implements LiteMessageView {
    public StatusBuilder() {
        super(StatusMessage.defaultInstance());
    }
}
