package stub.bi;

import com.newland.bi.service.common.Service;
import com.newland.bi.service.frame.common.RespCommon;
import com.newland.bi.util.db.DBResult;
import com.newland.bi.util.db.DBUtil;
import com.newland.bi.util.http.ServiceRequest;
import com.newland.bi.util.http.ServiceResponse;
import com.newland.bi.util.xml.XMLUtil;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * 替身: BI 组件模块的维度查询(请求类型 15010401, ComponentService 转发而来), 组件模块不在本源码中。
 * 按 svc_cont 的 dim_id 从 sm_dim_key 答该维度的键值(key_id, key_desc, parent_key)。
 */
public class DimServiceImpl implements Service {

	public void init() {

	}

	public void done() {

	}

	public void queryDimService(ServiceRequest reqObj, ServiceResponse respObj) throws Exception {
		String dimId = XMLUtil.getNodeValueByName(reqObj.getRequestDocument(), "dim_id");
		if (dimId == null || dimId.trim().length() == 0) {
			RespCommon.respOpeMsg(reqObj, respObj, "维度编号为空:", 1);
			return;
		}
		DBResult keys = new DBUtil().executeMenuQuery(
				"select key_id, key_desc, parent_key from sm_dim_key where dim_id = ? order by parent_key, key_id",
				null, dimId.trim(), 0);
		Document cont = XMLUtil.createEmptyDocument();
		Element svcCont = cont.addElement("svc_cont");
		for (int i = 0; i < keys.iSum; i++) {
			Element key = svcCont.addElement("dim_key");
			key.addElement("key_id").setText(keys.aaOut[i][0]);
			key.addElement("key_desc").setText(keys.aaOut[i][1]);
			key.addElement("parent_key").setText(keys.aaOut[i][2]);
		}
		respObj.setContent(cont);
		RespCommon.respOpeMsg(reqObj, respObj, "查询维度:", 0);
	}
}
