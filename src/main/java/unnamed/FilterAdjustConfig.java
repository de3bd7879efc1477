package unnamed;

import java.util.ArrayList;

/**
 * The editor's filter adjustments: each item has a range and a current intensity, and the config
 * string joins all of them for the filter preview, e.g. "@adjust brightness 0.0 @adjust contrast
 * 1.0".
 */
public class FilterAdjustConfig {
    public final ArrayList<AdjustItem> items = new ArrayList<>();
    public int selectedIndex = 0;

    public String buildConfigString() {
        StringBuilder config = new StringBuilder();
        for (AdjustItem item : items) {
            config.append(" @adjust ").append(item.rule).append(' ').append(item.intensity);
        }
        return config.toString().trim();
    }

    public static class AdjustItem {
        public final String name;
        public final String rule;
        public final float minValue;
        public final float maxValue;
        /**
         * Starts in the middle of the range, where the adjustment leaves the picture unchanged.
         */
        public float intensity;

        public AdjustItem(String name, String rule, float minValue, float maxValue) {
            this.name = name;
            this.rule = rule;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.intensity = (minValue + maxValue) / 2.0F;
        }
    }
}
