/*
 * Builder for ValueMessage. Each setter writes one kind of value and returns the builder, so calls
 * can be chained.
 */
package unnamed;

public final class ValueBuilder extends BuilderBase<ValueMessage, ValueBuilder> implements MessageView {
    public ValueBuilder() {
        super(ValueMessage.defaultInstance());
    }

    public final ValueBuilder setDoubleValue(double d) {
        // If needsCopy is set, the instance is copied before its first change and the flag is
        // cleared. Later setters then change the copy directly without copying again.
        if (this.needsCopy) {
            copyOnWriteInstance();
            this.needsCopy = false;
        }
        ValueMessage.setDoubleValue(this.instance, d);
        return this;
    }

    public final ValueBuilder setLongValue(long j) {
        if (this.needsCopy) {
            copyOnWriteInstance();
            this.needsCopy = false;
        }
        ValueMessage.setLongValue(this.instance, j);
        return this;
    }

    public final ValueBuilder setStringValue(String str) {
        if (this.needsCopy) {
            copyOnWriteInstance();
            this.needsCopy = false;
        }
        ValueMessage.setStringValue(this.instance, str);
        return this;
    }

    /**
     * This setter takes a String and passes it to ValueMessage.setBytesValue.
     */
    public final ValueBuilder setBytesValue(String str) {
        if (this.needsCopy) {
            copyOnWriteInstance();
            this.needsCopy = false;
        }
        ValueMessage.setBytesValue(this.instance, str);
        return this;
    }

    /**
     * The marker is ignored, so this builds exactly what the no-argument constructor builds.
     */
    public ValueBuilder(ValueBuilderMarker marker) {
        super(ValueMessage.defaultInstance());
    }
}
