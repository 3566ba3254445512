/*
 * Caches the sm_dim_key table as a map from key_id to key_desc and serves lookups from memory.
 * getInstance builds one shared instance on first use, under a lock. The constructor loads the
 * table through init, and init can be called again to reload it.
 */
package com.newland.bi.util.common;

import com.newland.bi.util.db.DBResult;
import com.newland.bi.util.db.DBUtil;
import com.newland.bi.util.logger.BaseLogger;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DictUtil {
    private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(DictUtil.class);
    private Map<String,String> dictMap = null;
    private static DictUtil dict = null;
    /**
     * Synchronized so that concurrent first calls build only one instance. The constructor is also
     * public, so separate instances can still be made.
     */
    public synchronized static DictUtil getInstance() throws SQLException
    {
        if (dict == null) {
            dict = new DictUtil();
        }else{
        	log.info("getInstance dict is not null");
        }
        return dict;
    }
    public DictUtil() throws SQLException
    {
        if(dictMap == null)
        {
            dictMap = new HashMap<String, String>();
        }
        init();
    }
    public void init() throws SQLException
    {
        DBUtil db = new DBUtil();
        String sql = "select key_id, key_desc from sm_dim_key order by key_id";
        DBResult res = db.executeQuery(sql, 1000);
        // The map is cleared before the result check, so a failed or empty query leaves it empty
        // and getKey returns null for every key.
        dictMap.clear();
        if(res.iErrorCode == 0 && res.iSum > 0)
        {
            for(int i=0;i<res.aaOut.length;i++)
            {
                // Column 0 is the key and column 1 the description. A repeated key keeps the row
                // read last in key_id order.
                dictMap.put(res.aaOut[i][0], res.aaOut[i][1]);
            }
        }
    }
    /**
     * Returns null for a key that is not in the table.
     */
    public String getKey(String keyId)
    {
        return dictMap.get(keyId);
    }
}
