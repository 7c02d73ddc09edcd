package app.feed;

import java.util.Objects;

public final class ServiceConfig2 {
    public String appVersionTag = "0.0.1";
    public final String serviceName;

    public ServiceConfig2(String serviceName) {
        this.serviceName = serviceName;
    }

    private Object[] toFields() {
        return new Object[]{this.appVersionTag, this.serviceName};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ServiceConfig2)) return false;
        Object[] a = ((ServiceConfig2) other).toFields();
        Object[] b = this.toFields();
        return FormatUtils.arrayEquals(a, b);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.toFields());
    }

    @Override
    public final String toString() {
        String fmt = "NearbyP2pConfig:%s,%s";
        Object[] args = this.toFields();
        return FormatUtils.format2(fmt, args);
    }
}
