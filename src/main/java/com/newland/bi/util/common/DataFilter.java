/*
 * Rescales a KPI's values in place so that their size shows in the unit text instead of in the
 * numbers. convertData finds the largest value among every point but the last and counts the
 * digits of its whole part. It then multiplies or divides every point, the last one included, by a
 * power of ten and adds a matching prefix to the base info unit.
 */
package com.newland.bi.util.common;

import com.newland.bi.kpi.detail.bean.KpiDataOption;
import com.newland.bi.kpi.detail.bean.KpiDetailData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.beanutils.BeanComparator;

public class DataFilter {
    static public void convertData(KpiDetailData kpi) {
        if (kpi == null) {
            return;
        }
        Double max = 0.0;
        Double min = 0.0;
        Double diff = 0.0;

        // Returns unchanged when kpi or its data list is null, or when there are fewer than two
        // points, since the last point is dropped before the max is found.
        List<KpiDataOption> dataList = kpi.getVec_data();
        String unit = kpi.getBase_info().getUnit();
        if (dataList == null)
            return;

        // Sorts a copy, so the caller's point order is kept.
        List<KpiDataOption> compList = new ArrayList<KpiDataOption>();
        compList.addAll(dataList);
        if (compList.size() > 0) {
            compList.remove(compList.size() - 1);
        }
        // BeanComparator orders by the col_val property, so the first item holds the minimum and
        // the last the maximum.
        Collections.sort(compList, new BeanComparator("col_val"));

        if (compList.size() >= 1) {
            max = compList.get(compList.size() - 1).getCol_val();
            min = compList.get(0).getCol_val();

            diff = max - min;

            // maxLen counts the digits of the truncated maximum, sign included: 12345.6 gives
            // "12345", length 5.
            String maxStr = String.valueOf(max.longValue());
            int maxLen = maxStr.length();
            if (maxLen > 2) {
                // pos becomes 10 to the power maxLen. For maxLen 5 that is 100000, so each value
                // becomes value / 100000 * 100, which is value / 1000. For example 12345.6 becomes
                // 12.3456, and the unit gets the prefix "×1000 ".
                long pos = 1;
                for (int j = 0; j < maxLen; j++) {
                    pos = pos * 10;
                }
                double p = new Long(pos).doubleValue();
                for (int i = 0; i < dataList.size(); i++) {
                    Double val = dataList.get(i).getCol_val() / p * 100;
                    dataList.get(i).setCol_val(val);
                }
                String newUnit = "×"+(pos / 100)+" "+unit;
                kpi.getBase_info().setUnit(newUnit);
            } else {
                // Two-digit maxima fall through unchanged. A one-digit maximum multiplies every
                // value by 10, so 3.7 becomes 37 and the unit gets the prefix "/10 ".
                if (maxLen == 1) {
                    for (int i = 0; i < dataList.size(); i++) {
                        Double val = dataList.get(i).getCol_val() * 10;
                        dataList.get(i).setCol_val(val);
                    }
                    String newUnit = "/10 "+unit;
                    kpi.getBase_info().setUnit(newUnit);
                } else if (maxLen == 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        Double val = dataList.get(i).getCol_val() * 100;
                        dataList.get(i).setCol_val(val);
                    }
                    String newUnit = "/100 "+unit;
                    kpi.getBase_info().setUnit(newUnit);
                }
            }

        }
    }
}
