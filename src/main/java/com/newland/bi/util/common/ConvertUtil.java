/*
 * Maps city and brand codes to display names. Each lookup comes in two forms. The int form
 * switches over the known codes and otherwise keeps a default label. The String form returns null
 * for empty or non-digit input, and otherwise parses the text and hands it to the int form.
 */
package com.newland.bi.util.common;

import org.apache.commons.lang.StringUtils;

/**
 * 工具类收集
 */
public class ConvertUtil {

    /**
     * 获取地市名称
     */
    public static String toCityName(int cityId) {

        // A default label is returned when no case matches. For example, 595 gives 泉州, while 600
        // or -1 keeps the default.
        String cityName = "未知";
        switch (cityId) {
            case 590:
                cityName = "省中心";
                break;
            case 591:
                cityName = "福州";
                break;
            case 592:
                cityName = "厦门";
                break;
            case 593:
                cityName = "宁德";
                break;
            case 594:
                cityName = "莆田";
                break;
            case 595:
                cityName = "泉州";
                break;
            case 596:
                cityName = "漳州";
                break;
            case 597:
                cityName = "龙岩";
                break;
            case 598:
                cityName = "三明";
                break;
            case 599:
                cityName = "南平";
                break;
        }

        return cityName;
    }

    /**
     * 获取地市名称，非数字编码返回null
     */
    public static String toCityName(String cityId) {

        // isNumeric 对空串返回 true，需单独排除
        if( StringUtils.isEmpty(cityId) || !StringUtils.isNumeric(cityId) )
            return null;

        // A digit string too large for an int, such as "99999999999", passes the check above but
        // makes parseInt throw NumberFormatException.
        return toCityName(Integer.parseInt(cityId));
    }

    /**
     * 品牌编码转品牌名称
     */
    public static String toBrandName(int brandId) {

        // Only 11, 12 and 13 have names. Any other int, including 0 and negative values, returns
        // the default.
        String brandName = "未知品牌";
        switch (brandId) {
            case 11:
                brandName = "全球通";
                break;
            case 12:
                brandName = "动感地带";
                break;
            case 13:
                brandName = "神州行";
                break;
        }
        return brandName;
    }

    /**
     * 品牌编码转品牌名称，非数字编码返回null
     */
    public static String toBrandName(String brandId) {

        // isNumeric 对空串返回 true，需单独排除
        if( StringUtils.isEmpty(brandId) || !StringUtils.isNumeric(brandId) )
            return null;

        // As with toCityName, an all-digit string beyond the int range makes this parse throw
        // instead of returning a name.
        return toBrandName(Integer.parseInt(brandId));
    }    
}
