/*
 * Builder for ConfigMessage that starts from its default instance. Both constructors behave the
 * same and ignore the access argument.
 */
package unnamed;

public final class ConfigBuilder extends ProtoMessageBuilder<ConfigMessage, ConfigBuilder> implements ProtoMessageView {
    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigBuilder(ConfigAccess access) {
        super(ConfigMessage.getDefaultInstance());
    }
}
