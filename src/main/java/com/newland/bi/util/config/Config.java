/*
 * Loads application settings from a master XML file whose config-files.config-file entries each
 * give a section name and the resource file holding that section. The constructor walks those
 * entries in order and parses each recognised section's file into a typed holder kept in a static
 * field, so every Config instance sees the most recently parsed values. The public getters read
 * from those holders, parsing a section on first use from the file name recorded in configMap when
 * its holder is still null. getConfigInstance hands out one shared instance and can rebuild it on
 * request.
 */
package com.newland.bi.util.config;

import com.newland.bi.util.common.Resources;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.HierarchicalConfiguration;
import org.apache.commons.configuration.XMLConfiguration;

public class Config {
	/**
	 * 默认配置文件路径
	 */
	private static final String DEFAULT_CONFIG_NAME = "resources/config/service-config.xml";
	
	/**
	 * Assigned only after the constructor returns normally, so a failed build never replaces an
	 * existing instance.
	 */
	private static Config config = null;
	
	/**
	 * The section holders are static, so each parse replaces the holder for the whole JVM,
	 * including for Config objects built earlier.
	 */
	private static ServiceConfig serviceConfig = null;
	
	private static SMSConfig smsConfig = null;
	
	private static DBConfig dbConfig = null;
	
	private static FTPConfig ftpConfig = null;
	
	private static MailConfig mailConfig = null;
	
	private static MMSConfig mmsConfig = null;
	
	private static PerfConfig perfConfig = null;

	private static CommonConfig commConfig = null;
	
	private static ModuleConfig moduleConfig = null;
	
	/**
	 * Per-instance map from section name to section file name, filled for every master entry
	 * (recognised or not) and used by the lazy getters to parse a section whose holder is null.
	 */
	private Map<String,String> configMap = new HashMap<String,String>();
	
	/**
	 * Synchronized so concurrent first calls build only one instance. A constructor parse failure
	 * is rethrown as ConfigException and no instance is kept.
	 */
	public synchronized static Config getConfigInstance() throws ConfigException{
		if (config == null) {
			File resfile = null;
			try {
				resfile = Resources.getResourceAsFile(DEFAULT_CONFIG_NAME);
				config = new Config(resfile);
			} catch (Exception e) {
				e.printStackTrace();
				throw new ConfigException("初始化配置文件出错:" + e.getMessage());
			}
		}
		return config;
	}
	
	/**
	 * With isRefresh true the master file and every listed section are read again even if an
	 * instance exists; if that fails the old instance stays in config, but static holders parsed
	 * before the failure have already been replaced.
	 */
	public synchronized static Config getConfigInstance(boolean isRefresh) throws ConfigException{
		if (config == null || isRefresh) {
			File resfile = null;
			try {
				resfile = Resources.getResourceAsFile(DEFAULT_CONFIG_NAME);
				config = new Config(resfile);
			} catch (Exception e) {
				e.printStackTrace();
				throw new ConfigException("初始化配置文件出错:" + e.getMessage());
			}
		}
		return config;
	}
	
	/**
	 * Errors while reading or parsing are printed and rethrown as ConfigException; sections
	 * parsed before the failure stay set.
	 */
	public Config(File file) throws ConfigException {
		try {
			XMLConfiguration cfg = new XMLConfiguration(file);
			// An empty list leaves every holder null until a getter parses its section lazily.
			List configList = cfg.configurationsAt("config-files.config-file");
			this.parse(configList);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ConfigException("初始化配置文件出错:" + e.getMessage());
		}
	}

	@SuppressWarnings("unchecked")
	protected void parse(List cfgList) throws Exception {
		// Entries are handled in document order; a repeated name overwrites its configMap entry
		// and re-parses the section, so the last entry wins. Names not listed below, such as
		// "perf", are only recorded in configMap and load through their getters.
		for (int i=0;i<cfgList.size();i++) {
			HierarchicalConfiguration sub = (HierarchicalConfiguration)cfgList.get(i);
			String name = sub.getString("name");
			String file = sub.getString("file");
			this.configMap.put(name, file);
			
			if (name.equals("service")) {
				file = sub.getString("file");
				this.parseServiceNode(file);
			}else if (name.equals("db")) {
				file = sub.getString("file");
				this.parseDBNode(file);
			}else if (name.equals("mail")) {
				file = sub.getString("file");
				this.parseMailNode(file);
			}else if (name.equals("sms")) {
				file = sub.getString("file");
				this.parseSMSNode(file);
			}else if (name.equals("ftp")) {
				file = sub.getString("file");
				this.parseFTPNode(file);
			}else if (name.equals("mms")) {
				file = sub.getString("file");
				this.parseMMSNode(file);
			}else if (name.equals("module")) {
				file = sub.getString("file");
				this.parseModuleNode(file);
			}else if (name.equals("common")) {
				file = sub.getString("file");
				this.parseCommonNode(file);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	protected void parseServiceNode(String fileName) 
	throws ConfigException,ConfigurationException,IOException {
		// The new empty holder is assigned before the file is opened, so a missing or malformed
		// file leaves an empty holder rather than null, and the lazy getter will not parse it
		// again.
		serviceConfig = new ServiceConfig();
		File resfile = Resources.getResourceAsFile(fileName);
		XMLConfiguration cfg = new XMLConfiguration(resfile);
		List serviceNodeList = cfg.configurationsAt("services.service");
		
		for (int i=0;i<serviceNodeList.size();i++) {
			String id = ((HierarchicalConfiguration)serviceNodeList.get(i)).getString("[@id]");
			String bean = ((HierarchicalConfiguration)serviceNodeList.get(i)).getString("[@bean]");
			String method = ((HierarchicalConfiguration)serviceNodeList.get(i)).getString("[@method]");
			// The attribute is spelled singl; Boolean.parseBoolean yields false when it is absent
			// or holds anything but "true" in any case.
			String single = ((HierarchicalConfiguration)serviceNodeList.get(i)).getString("[@singl]");
			String reqBean = ((HierarchicalConfiguration)serviceNodeList.get(i)).getString("[@reqBean]");
			String respBean = ((HierarchicalConfiguration)serviceNodeList.get(i)).getString("[@respBean]");
			String checkRights = ((HierarchicalConfiguration)serviceNodeList.get(i)).getString("[@checkRights]");
			String validates = ((HierarchicalConfiguration)serviceNodeList.get(i)).getString("[@validate]");
			
			
			ServicePropertyConfig serPropertyConfig = new ServicePropertyConfig();
			serPropertyConfig.setID(id);
			serPropertyConfig.setBean(bean);
			serPropertyConfig.setMethod(method);
			serPropertyConfig.setSingl(Boolean.parseBoolean(single));
			serPropertyConfig.setReqBean(reqBean);
			serPropertyConfig.setRespBean(respBean);
			// checkRights and validate default to true only when the attribute is absent; a
			// present value goes through parseBoolean, so checkRights="yes" gives false.
			boolean chkRight = true;
			if (checkRights != null) {
				chkRight = Boolean.parseBoolean(checkRights);
			}
			serPropertyConfig.setCheckRights(chkRight);
			boolean validate = true;
			if (validates != null) {
				validate = Boolean.parseBoolean(validates);
			}
			serPropertyConfig.setValidate(validate);
			this.serviceConfig.addServicePropertyConfig(id, serPropertyConfig);
		}
		
	}
	
	@SuppressWarnings("unchecked")
	protected void parseDBNode(String fileName) 
	throws ConfigException,ConfigurationException,IOException {
		// As in the other section parsers, the holder is replaced before reading, so a failure
		// leaves it empty but non-null.
		dbConfig = new DBConfig();
		File resfile = Resources.getResourceAsFile(fileName);
		XMLConfiguration cfg = new XMLConfiguration(resfile);
		List dbNodeList = cfg.configurationsAt("db-config.database");
		
		for (int i=0;i<dbNodeList.size();i++) {
			String id = ((HierarchicalConfiguration)dbNodeList.get(i)).getString("[@id]");
			String isJndi = ((HierarchicalConfiguration)dbNodeList.get(i)).getString("[@is_jndi]");
			String def = ((HierarchicalConfiguration)dbNodeList.get(i)).getString("[@default]");
			
			DBPropertyConfig dbPropertyConfig = new DBPropertyConfig();
			dbPropertyConfig.setID(id);
			// A missing is_jndi or default attribute parses as false, so such an entry takes the
			// pool branch and is not the default.
			dbPropertyConfig.setJNDI(Boolean.parseBoolean(isJndi));
			dbPropertyConfig.setDefaultDB(Boolean.parseBoolean(def));
			
			// JNDI entries carry only env and jndi; other entries need driver, url, credentials
			// and the three numeric pool limits.
			if (dbPropertyConfig.isJNDI()) {
				String env = ((HierarchicalConfiguration)dbNodeList.get(i)).getString("[@env]");
				String jndi = ((HierarchicalConfiguration)dbNodeList.get(i)).getString("[@jndi]");
				dbPropertyConfig.setEnv(env);
				dbPropertyConfig.setJndi(jndi);
			}else {
				String driverClassName = ((HierarchicalConfiguration)dbNodeList.get(i)).getString("[@driverClassName]");
				String url = ((HierarchicalConfiguration)dbNodeList.get(i)).getString("[@url]");
				String userName = ((HierarchicalConfiguration)dbNodeList.get(i)).getString("[@username]");
				String password = ((HierarchicalConfiguration)dbNodeList.get(i)).getString("[@password]");
				String maxActive = ((HierarchicalConfiguration)dbNodeList.get(i)).getString("[@maxActive]");
				String maxIdle = ((HierarchicalConfiguration)dbNodeList.get(i)).getString("[@maxIdle]");
				String maxWait = ((HierarchicalConfiguration)dbNodeList.get(i)).getString("[@maxWait]");
				
				dbPropertyConfig.setDriverClassName(driverClassName);
				dbPropertyConfig.setUrl(url);
				dbPropertyConfig.setUserName(userName);
				dbPropertyConfig.setPassword(password);
				// Integer.parseInt throws NumberFormatException on a missing or non-numeric limit
				// (maxIdle="ten", for example), which aborts the whole constructor as a
				// ConfigException.
				dbPropertyConfig.setMaxActive(Integer.parseInt(maxActive));
				dbPropertyConfig.setMaxIdle(Integer.parseInt(maxIdle));
				dbPropertyConfig.setMaxWait(Integer.parseInt(maxWait));
			}
			this.dbConfig.addDBPropertyConfig(id, dbPropertyConfig);
		}
		
	}
	
	@SuppressWarnings("unchecked")
	protected void parseSMSNode(String fileName)
	throws ConfigException,ConfigurationException,IOException {
		smsConfig = new SMSConfig();
		File resfile = Resources.getResourceAsFile(fileName);
		XMLConfiguration cfg = new XMLConfiguration(resfile);
		List smsNodeList = cfg.configurationsAt("sms-config.sms");
		
		for (int i=0;i<smsNodeList.size();i++) {
			SMSPropertyConfig smsPropertyConfig = new SMSPropertyConfig();
			
			String id = ((HierarchicalConfiguration)smsNodeList.get(i)).getString("[@id]");
			String host = ((HierarchicalConfiguration)smsNodeList.get(i)).getString("[@host]");
			String port = ((HierarchicalConfiguration)smsNodeList.get(i)).getString("[@port]");
			String method = ((HierarchicalConfiguration)smsNodeList.get(i)).getString("[@method]");
			String proc = ((HierarchicalConfiguration)smsNodeList.get(i)).getString("[@proc]");
			String dbName = ((HierarchicalConfiguration)smsNodeList.get(i)).getString("[@dbName]");
			String isDefault = ((HierarchicalConfiguration)smsNodeList.get(i)).getString("[@default]");
			
			smsPropertyConfig.setID(id);
			smsPropertyConfig.setHost(host);
			smsPropertyConfig.setMethod(method);
			// port is required and must be numeric; a bad value propagates out of the constructor
			// the same way.
			smsPropertyConfig.setPort(Integer.parseInt(port));
			smsPropertyConfig.setProc(proc);
			smsPropertyConfig.setDbName(dbName);
			
			// The default flag is false when the attribute is absent, otherwise the parseBoolean
			// result.
			if (isDefault != null) {
				smsPropertyConfig.setDefaultSMS(Boolean.parseBoolean(isDefault));
			}else {
				smsPropertyConfig.setDefaultSMS(false);
			}
			
			smsConfig.addSMSPropertyConfig(id, smsPropertyConfig);
		}
		
	}

	@SuppressWarnings("unchecked")
	protected void parseFTPNode(String fileName)
	throws ConfigException,ConfigurationException,IOException {
		ftpConfig = new FTPConfig();
		File resfile = Resources.getResourceAsFile(fileName);
		XMLConfiguration cfg = new XMLConfiguration(resfile);
		List ftpNodeList = cfg.configurationsAt("ftp-config.ftp");
		
		for (int i=0;i<ftpNodeList.size();i++) {
			String id = ((HierarchicalConfiguration)ftpNodeList.get(i)).getString("[@id]");
			String host = ((HierarchicalConfiguration)ftpNodeList.get(i)).getString("[@host]");
			String port = ((HierarchicalConfiguration)ftpNodeList.get(i)).getString("[@port]");
			String method = ((HierarchicalConfiguration)ftpNodeList.get(i)).getString("[@method]");
			String path = ((HierarchicalConfiguration)ftpNodeList.get(i)).getString("[@path]");
			String ftpPath = ((HierarchicalConfiguration)ftpNodeList.get(i)).getString("[@ftp_path]");
			String userName = ((HierarchicalConfiguration)ftpNodeList.get(i)).getString("[@username]");
			String password = ((HierarchicalConfiguration)ftpNodeList.get(i)).getString("[@password]");
			String isDefault = ((HierarchicalConfiguration)ftpNodeList.get(i)).getString("[@default]");
			
			FTPPropertyConfig ftpPropertyConfig = new FTPPropertyConfig();
			ftpPropertyConfig.setID(id);
			ftpPropertyConfig.setHost(host);
			// Unlike mail, FTP has no port fallback, so an absent port fails the parse.
			ftpPropertyConfig.setPort(Integer.parseInt(port));
			ftpPropertyConfig.setMethod(method);
			ftpPropertyConfig.setUserName(userName);
			ftpPropertyConfig.setPassword(password);
			ftpPropertyConfig.setPath(path);
			ftpPropertyConfig.setFtp_path(ftpPath);
			
			if (isDefault != null) {
				ftpPropertyConfig.setDefaultFTP(Boolean.parseBoolean(isDefault));
			}else {
				ftpPropertyConfig.setDefaultFTP(false);
			}
			
			this.ftpConfig.addFTPPropertyConfig(id, ftpPropertyConfig);
		}
	}
	
	@SuppressWarnings("unchecked")
	protected void parseMMSNode(String fileName)
	throws ConfigException,ConfigurationException,IOException {
		mmsConfig = new MMSConfig();
		File resfile = Resources.getResourceAsFile(fileName);
		XMLConfiguration cfg = new XMLConfiguration(resfile);
		List mmsNodeList = cfg.configurationsAt("mms-config.mms");
		
		for (int i=0;i<mmsNodeList.size();i++) {
			MMSPropertyConfig mmsPropertyConfig = new MMSPropertyConfig();
			
			String id = ((HierarchicalConfiguration)mmsNodeList.get(i)).getString("[@id]");
			String dbName = ((HierarchicalConfiguration)mmsNodeList.get(i)).getString("[@dbName]");
			String isDefault = ((HierarchicalConfiguration)mmsNodeList.get(i)).getString("[@default]");
			// dbName and ftpName are stored as names only; they are not checked against the db or
			// ftp sections here.
			String ftpName = ((HierarchicalConfiguration)mmsNodeList.get(i)).getString("[@ftpName]");
			
			mmsPropertyConfig.setID(id);
			mmsPropertyConfig.setDbName(dbName);
			mmsPropertyConfig.setFtpName(ftpName);
			
			if (isDefault != null) {
				mmsPropertyConfig.setDefaultMMS(Boolean.parseBoolean(isDefault));
			}else {
				mmsPropertyConfig.setDefaultMMS(false);
			}
			
			this.mmsConfig.addMMSPropertyConfig(id, mmsPropertyConfig);
		}
	}

	
	@SuppressWarnings("unchecked")
	protected void parseMailNode(String fileName)
		throws ConfigException,ConfigurationException,IOException {
		mailConfig = new MailConfig();
		File resfile = Resources.getResourceAsFile(fileName);
		XMLConfiguration cfg = new XMLConfiguration(resfile);
		List mailNodeList = cfg.configurationsAt("mail-config.mail");
		
		for (int i=0;i<mailNodeList.size();i++) {
			String id = ((HierarchicalConfiguration)mailNodeList.get(i)).getString("[@id]");
			String method = ((HierarchicalConfiguration)mailNodeList.get(i)).getString("[@method]");
			String dbName = ((HierarchicalConfiguration)mailNodeList.get(i)).getString("[@db_name]");
			String host = ((HierarchicalConfiguration)mailNodeList.get(i)).getString("[@host]");
			String port = ((HierarchicalConfiguration)mailNodeList.get(i)).getString("[@port]");
			String from = ((HierarchicalConfiguration)mailNodeList.get(i)).getString("[@from]");
			String fromUser = ((HierarchicalConfiguration)mailNodeList.get(i)).getString("[@from_user]");
			String userName = ((HierarchicalConfiguration)mailNodeList.get(i)).getString("[@username]");
			String password = ((HierarchicalConfiguration)mailNodeList.get(i)).getString("[@password]");
			String isDefault = ((HierarchicalConfiguration)mailNodeList.get(i)).getString("[@default]");
			
			MailPropertyConfig mailPropertyConfig = new MailPropertyConfig();
			mailPropertyConfig.setID(id);
			// The raw attribute is stored before the fallback below, so an absent method stays
			// null in the holder even though it is handled as "net".
			mailPropertyConfig.setMethod(method);
			
			if (method == null){
				method = "net";
			}
			
			// "db" in any case keeps only db_name; any other value, including the "net" fallback,
			// fills host, port, credentials and sender fields instead.
			if (method.equalsIgnoreCase("db")) {
				mailPropertyConfig.setDbName(dbName);
			}else {
				mailPropertyConfig.setHost(host);
				// An absent or empty port becomes 25: port="" gives 25, while port="587" gives
				// 587.
				if (port == null || port.length() == 0) {
					port = "25";
				}
				mailPropertyConfig.setPort(Integer.parseInt(port));
				mailPropertyConfig.setUserName(userName);
				mailPropertyConfig.setPassword(password);
				mailPropertyConfig.setFrom(from);
				mailPropertyConfig.setFromUser(fromUser);
			}
			
			
			if (isDefault != null) {
				mailPropertyConfig.setDefaultMail(Boolean.parseBoolean(isDefault));
			}else {
				mailPropertyConfig.setDefaultMail(false);
			}
			
			this.mailConfig.addMailPropertyConfig(id, mailPropertyConfig);
		}
		
	} 
	
	@SuppressWarnings("unchecked")
	protected void parsePerfNode(String fileName)
		throws ConfigException,ConfigurationException,IOException {
		// The constructor never calls this; perf settings are parsed only by the perf getters from
		// the "perf" entry in configMap.
		perfConfig = new PerfConfig();
		File resfile = Resources.getResourceAsFile(fileName);
		XMLConfiguration cfg = new XMLConfiguration(resfile);
		List perfNodeList = cfg.configurationsAt("perf-config.perf");
		
		for (int i=0;i<perfNodeList.size();i++) {
			PerfPropertyConfig perfPropertyConfig = new PerfPropertyConfig();
			
			String id = ((HierarchicalConfiguration)perfNodeList.get(i)).getString("[@id]");
			String path = ((HierarchicalConfiguration)perfNodeList.get(i)).getString("[@path]");
			String isDefault = ((HierarchicalConfiguration)perfNodeList.get(i)).getString("[@default]");
			// Both flags are false unless the attribute is present and parses as true.
			String isEnabled = ((HierarchicalConfiguration)perfNodeList.get(i)).getString("[@enabled]");
			
			perfPropertyConfig.setId(id);
			perfPropertyConfig.setPath(path);
			
			if (isDefault != null) {
				perfPropertyConfig.setDefaultPerf(Boolean.parseBoolean(isDefault));
			}else {
				perfPropertyConfig.setDefaultPerf(false);
			}
			if (isEnabled != null) {
				perfPropertyConfig.setEnabled(Boolean.parseBoolean(isEnabled));
			}else {
				perfPropertyConfig.setEnabled(false);
			}
			this.perfConfig.addPerfPropertyConfig(id, perfPropertyConfig);
		}
		
	}
	
	@SuppressWarnings("unchecked")
	protected void parseCommonNode(String fileName)
		throws ConfigException,ConfigurationException,IOException {
		commConfig = new CommonConfig();
		File resfile = Resources.getResourceAsFile(fileName);
		XMLConfiguration cfg = new XMLConfiguration(resfile);
		List commNodeList = cfg.configurationsAt("common-config.common");
		
		for (int i=0;i<commNodeList.size();i++) {

			// A missing value attribute leaves value null, which is passed on to the holder as is.
			String key = ((HierarchicalConfiguration)commNodeList.get(i)).getString("[@key]");
			String value = ((HierarchicalConfiguration)commNodeList.get(i)).getString("[@value]");
			
			this.commConfig.addCommonPropertyConfig(key, value);
		}
		
	}
	
	@SuppressWarnings("unchecked")
	protected void parseModuleNode(String fileName)
		throws ConfigException,ConfigurationException,IOException {
		moduleConfig = new ModuleConfig();
		File resfile = Resources.getResourceAsFile(fileName);
		XMLConfiguration cfg = new XMLConfiguration(resfile);
		List moduleNodeList = cfg.configurationsAt("module-config.module");
		
		for (int i=0;i<moduleNodeList.size();i++) {
			ModulePropertyConfig modPropertyConfig = new ModulePropertyConfig();
			
			String id = ((HierarchicalConfiguration)moduleNodeList.get(i)).getString("[@id]");
			String name = ((HierarchicalConfiguration)moduleNodeList.get(i)).getString("[@name]");
			String desc = ((HierarchicalConfiguration)moduleNodeList.get(i)).getString("[@desc]");
			String url = ((HierarchicalConfiguration)moduleNodeList.get(i)).getString("[@url]");
			
			modPropertyConfig.setModuleId(id);
			modPropertyConfig.setModuleName(name);
			modPropertyConfig.setDesc(desc);
			modPropertyConfig.setUrl(url);
			
			// Modules are registered under their id attribute, which getUrl and
			// getModuleConfig(String) look up.
			this.moduleConfig.add(id, modPropertyConfig);
		}		
	}
	
	/**
	 * Parses the module section on first use; exceptions are discarded here, and since
	 * parseModuleNode assigns a new holder before reading, a failed read leaves an empty holder
	 * for this and later calls.
	 */
	public ModuleConfig getModuleConfig() {
		if (moduleConfig == null) {
			try {
				parseModuleNode(this.configMap.get("module"));
			}catch (Exception e) {
				;
			}
		}
		return moduleConfig;
	}
	
	/**
	 * Uses the same lazy load as getModuleConfig, then looks up the URL for the module id.
	 */
	public String getUrl(String id) throws ConfigException{
		if (moduleConfig == null) {
			try {
				parseModuleNode(this.configMap.get("module"));
			}catch (Exception e) {
				;
			}
		}
		return moduleConfig.getUrl(id);
	}
	
	/**
	 * Same lazy load, returning one module's settings by id.
	 */
	public ModulePropertyConfig getModuleConfig(String id) {
		if (moduleConfig == null) {
			try {
				parseModuleNode(this.configMap.get("module"));
			}catch (Exception e) {
				;
			}
		}
		return moduleConfig.getModuleConfig(id);
	}
	
	/**
	 * Same lazy pattern for the "service" section; returns the holder of all service entries keyed
	 * by id.
	 */
	public ServiceConfig getServiceConfig() {
		if (serviceConfig == null) {
			try {
				parseServiceNode(this.configMap.get("service"));
			}catch (Exception e) {
				;
			}
		}
		return serviceConfig;
	}

	
	/**
	 * Lazily parses the "db" section and returns whichever entry DBConfig reports as default, a
	 * flag set from each database's default attribute.
	 */
	public DBPropertyConfig getDefaultDBConfig () {
		if (dbConfig == null) {
			try {
				parseDBNode(this.configMap.get("db"));
			}catch (Exception e) {
				;
			}
		}
		return dbConfig.getDefaultDBConfig();
	}
	
	/**
	 * Same lazy load; dbName is the id attribute the entry was registered under.
	 */
	public DBPropertyConfig getDBConfig(String dbName) {
		if (dbConfig == null) {
			try {
				parseDBNode(this.configMap.get("db"));
			}catch (Exception e) {
				;
			}
		}
		return dbConfig.getDBConfig(dbName);
	} 
	
	/**
	 * Lazily parses the "ftp" section; the default entry comes from the default attribute parsed
	 * above.
	 */
	public FTPPropertyConfig getDefaultFTPConfig () {
		if (ftpConfig == null) {
			try {
				parseFTPNode(this.configMap.get("ftp"));
			}catch (Exception e) {
				;
			}
		}
		return ftpConfig.getDefaultFTPConfig();
	}
	
	/**
	 * ftpName matches an FTP entry's id attribute, as MMS entries reference through ftpName.
	 */
	public FTPPropertyConfig getFTPConfig (String ftpName) {
		if (ftpConfig == null) {
			try {
				parseFTPNode(this.configMap.get("ftp"));
			}catch (Exception e) {
				;
			}
		}
		return ftpConfig.getFTPConfig(ftpName);
	}
	
	/**
	 * Lazily parses the "sms" section and returns the entry FTP-style flagged as default in
	 * SMSConfig.
	 */
	public SMSPropertyConfig getDefaultSMSConfig() {
		if (smsConfig == null) {
			try {
				parseSMSNode(this.configMap.get("sms"));
			}catch (Exception e) {
				;
			}
		}
		return smsConfig.getDefaultSMSConfig();
	}
	
	/**
	 * smsName is the id attribute the SMS entry was registered under.
	 */
	public SMSPropertyConfig getSMSConfig(String smsName) {
		if (smsConfig == null) {
			try {
				parseSMSNode(this.configMap.get("sms"));
			}catch (Exception e) {
				;
			}
		}
		return smsConfig.getSMSConfig(smsName);
	}
	
	/**
	 * Lazily parses the "mail" section; the default comes from each entry's default attribute.
	 */
	public MailPropertyConfig getDefaultMailConfig() {
		if (mailConfig == null) {
			try {
				parseMailNode(this.configMap.get("mail"));
			}catch (Exception e) {
				;
			}
		}
		return mailConfig.getDefaultMailConfig();
	}
	
	/**
	 * mailName matches a mail entry's id attribute.
	 */
	public MailPropertyConfig getMailConfig(String mailName) {
		if (mailConfig == null) {
			try {
				parseMailNode(this.configMap.get("mail"));
			}catch (Exception e) {
				;
			}
		}
		return mailConfig.getMailConfig(mailName);
	} 
	
	/**
	 * Lazily parses the "mms" section and looks up an entry by id.
	 */
	public MMSPropertyConfig getMMSConfig(String mmsName) {
		if (mmsConfig == null) {
			try {
				parseMMSNode(this.configMap.get("mms"));
			}catch (Exception e) {
				;
			}
		}
		return mmsConfig.getMMSConfig(mmsName);
	}
	
	/**
	 * Same lazy load, returning the MMS entry flagged by its default attribute.
	 */
	public MMSPropertyConfig getDefaultMMSConfig() {
		if (mmsConfig == null) {
			try {
				parseMMSNode(this.configMap.get("mms"));
			}catch (Exception e) {
				;
			}
		}
		return mmsConfig.getDefaultMMSConfig();
	}

	/**
	 * Because the constructor never parses perf, the first call to this or getDefaultPerfConfig
	 * fills perfConfig from the "perf" entry in configMap.
	 */
	public PerfPropertyConfig getPerfConfig(String perfName) {
		if (perfConfig == null) {
			try {
				parsePerfNode(this.configMap.get("perf"));
			}catch (Exception e) {
				;
			}
		}
		return perfConfig.getPerfConfig(perfName);
	}
	
	/**
	 * Returns the perf entry flagged by its default attribute, after the same lazy load.
	 */
	public PerfPropertyConfig getDefaultPerfConfig() {
		if (perfConfig == null) {
			try {
				parsePerfNode(this.configMap.get("perf"));
			}catch (Exception e) {
				;
			}
		}
		return perfConfig.getDefaultPerfConfig();
	}
	
	/**
	 * Lazily parses the "common" section and returns the value stored for the given key attribute.
	 */
	public String getCommonConfig(String commName) {
		if (commConfig == null) {
			try {
				parseCommonNode(this.configMap.get("common"));
			}catch (Exception e) {
				;
			}
		}
		return commConfig.getCommonConfig(commName);
	}
}
