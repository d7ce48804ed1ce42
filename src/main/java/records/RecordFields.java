/*
 * Mutable log-record fields; toString names all six in declaration order.
 */
package records;

/** An on-device log record: value and detail hold the log type and event, or the mean and p75. */
public class RecordFields {
    public Object value;
    public Object detail;
    public long maximum;
    public long median;
    public long lowerQuartile;
    public long minimum;

    @Override
    public String toString() {
        return "{value=" + value + ", detail=" + detail + ", maximum=" + maximum + ", median=" + median
                + ", lowerQuartile=" + lowerQuartile + ", minimum=" + minimum + "}";
    }
}
