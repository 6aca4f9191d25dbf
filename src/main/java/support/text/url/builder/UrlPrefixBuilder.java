package support.text.url.builder;

/**
 * Builds an address from a prefix and the parts appended to it, in order and as given.
 * start and startWith are the same call under the two names the screens use.
 */
public class UrlPrefixBuilder {
    private final StringBuilder url;

    private UrlPrefixBuilder(String prefix) {
        url = new StringBuilder(prefix);
    }

    public static UrlPrefixBuilder start(String prefix) {
        return new UrlPrefixBuilder(prefix);
    }

    public static UrlPrefixBuilder startWith(String prefix) {
        return start(prefix);
    }

    public UrlPrefixBuilder append(String part) {
        url.append(part);
        return this;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
