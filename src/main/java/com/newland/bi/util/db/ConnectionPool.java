/*
 * Hands out JDBC connections for one database, chosen at construction either from Config by name,
 * from Config's default entry, or from an explicit driver, URL and credentials. The constructors
 * copy the settings into string fields; getConnection and getProxoolConnection then pick a source
 * from dbcfg: with no config entry the explicit driver is used through c3p0, a JNDI entry is
 * looked up in the naming context, and anything else goes through a proxool pool whose alias is
 * dbName. Both getters are synchronized on the instance, which also guards the lazily built c3p0
 * data source.
 */
package com.newland.bi.util.db;

import com.mchange.v2.c3p0.DataSources;
import com.newland.bi.util.config.Config;
import com.newland.bi.util.config.ConfigException;
import com.newland.bi.util.config.DBPropertyConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

public class ConnectionPool
{
   /**
    * Passed to proxool as the maximum connection count; kept as text because it is only used as a
    * property value.
    */
   private String maxActive = "5";
   private String user = "";
   private String password = "";
   private String driverClass = "";
   private String driverUrl = "";
   private Config cfg = null;
   /**
    * Null means "explicit settings" and selects the c3p0 or direct branch in both getters; it
    * stays null if loading the config throws.
    */
   private DBPropertyConfig dbcfg = null;
   
   private String dbName = "";
   /**
    * Created on the first getConnection call without config and reused afterwards.
    */
   private DataSource pooledDataSource = null;
   /**
    * Uses the default database entry with the fixed pool alias "bidbconn"; appending "" turns a
    * null setting into the text "null".
    */
   public ConnectionPool()
   {
      try
      {
         this.cfg = Config.getConfigInstance();
         this.dbcfg = this.cfg.getDefaultDBConfig();
         this.maxActive = dbcfg.getMaxActive()+"";
         this.user = dbcfg.getUserName()+"";
         this.password = dbcfg.getPassword()+"";
         this.driverClass = dbcfg.getDriverClassName()+"";
         this.driverUrl = dbcfg.getUrl()+"";
         
         this.dbName = "bidbconn";
      }
      catch (ConfigException e)
      {
         // The failure is only printed, so the object is still built and later calls fall into the
         // no-config branch with empty settings.
         e.printStackTrace();
      }   
  
   }
   
   /**
    * The given name serves both to find the config entry and as the proxool alias.
    */
   public ConnectionPool(String dbName)
   {
      try
      {
         this.cfg = Config.getConfigInstance();
         this.dbcfg = this.cfg.getDBConfig(dbName);
         this.maxActive = dbcfg.getMaxActive()+"";
         this.user = dbcfg.getUserName()+"";
         this.password = dbcfg.getPassword()+"";
         this.driverClass = dbcfg.getDriverClassName()+"";
         this.driverUrl = dbcfg.getUrl()+"";
         
         this.dbName = dbName;
      }
      catch (ConfigException e)
      {
         e.printStackTrace();
      }      
   }
   
   /**
    * Leaves dbcfg null, so connections always come from the c3p0 or direct branch.
    */
   public ConnectionPool(String driverClasss,String url,String userName,String password)
   {
      this.maxActive = "5";
      this.user = userName+"";
      this.password = password+"";
      this.driverClass = driverClasss+"";
      this.driverUrl = url+"";
      driverClasss = driverClasss.replace(".", "#");
      // The alias is the last dotted segment of the driver class plus the user name, e.g.
      // "oracle.jdbc.OracleDriver" and "scott" give "OracleDriverscott"; a class name without dots
      // is used whole because lastIndexOf returns -1.
      this.dbName = driverClasss.substring(driverClasss.lastIndexOf("#")+1)+userName;
   }
   
   // 获取连接：无配置时用 c3p0 连接池，配置为 JNDI 时查找数据源，否则用 proxool 连接池
   public synchronized Connection getConnection()throws SQLException
   {
      try
      {
         if(dbcfg==null)
         {
            // 无配置时，使用构造参数中的 jdbc 驱动建立数据源
            String className = this.driverClass;
            // Loads the driver so a missing class fails here, before any data source is built.
            Class.forName(className);
            // The pooled DataSource is built on the first call and shared by later calls.
            if(this.pooledDataSource==null)
            {
               DataSource unpooled =
                  DataSources.unpooledDataSource(this.driverUrl,this.user,this.password);
               this.pooledDataSource =
                  DataSources.pooledDataSource(unpooled);
            }
            return this.pooledDataSource.getConnection();
         }
         else if(dbcfg!=null && dbcfg.isJNDI())
         {
            DataSource ds = null;
            Context env = null;
            // The JNDI entry is resolved in two steps: the environment context named by getEnv,
            // then the data source named by getJndi inside it.
            env = (Context)new InitialContext().lookup(dbcfg.getEnv());
            if(env==null)
               throw new Exception("No Such Enviroment Context");
            ds = (DataSource)env.lookup(dbcfg.getJndi());
            return ds.getConnection();
         }
         else
         {
            Class.forName("org.logicalcobwebs.proxool.ProxoolDriver");
            Properties info = new Properties();
            info.setProperty("house-keeping-sleep-time", "100");
            info.setProperty("proxool.maximum-connection-count",this.maxActive+"");
            info.setProperty("user",this.user+"");
            info.setProperty("password",this.password+"");
            
            // Proxool reads the pool alias, delegate driver class and real JDBC URL from this URL,
            // e.g. "proxool.bidbconn:<driver>:<url>", so instances sharing a dbName go through the
            // same pool alias.
            String url = "proxool." + this.dbName + ":" + this.driverClass +
                  ":" + this.driverUrl;
            return DriverManager.getConnection(url,info);
         }
         
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
         // Every failure, including JNDI and class loading errors, is rethrown as an SQLException
         // carrying only the original message.
         throw new SQLException(ex.getMessage());
      }
   }
   
   // 获取连接：无配置时直接连接，配置为 JNDI 时查找数据源，否则用 proxool 连接池
   public synchronized Connection getProxoolConnection()throws Exception
   {
      try
      {
         // Unlike getConnection, the no-config branch here does not pool: each call opens a new
         // unpooled connection that the caller must close.
         if(dbcfg==null)
         {
            // 无配置时，使用构造参数中的 jdbc 驱动直接连接
            String className = this.driverClass;
            Class.forName(className);
            DataSource unpooled = DataSources.unpooledDataSource(this.driverUrl,this.user,this.password);
            return unpooled.getConnection();
         }
         else if(dbcfg!=null && dbcfg.isJNDI())
         {
            DataSource ds = null;
            Context env = null;
            env = (Context)new InitialContext().lookup(dbcfg.getEnv());
            if(env==null)
               throw new Exception("No Such Enviroment Context");
            ds = (DataSource)env.lookup(dbcfg.getJndi());
            return ds.getConnection();
         }
         else
         {
            Class.forName("org.logicalcobwebs.proxool.ProxoolDriver");
            Properties info = new Properties();
            info.setProperty("house-keeping-sleep-time", "100");
            info.setProperty("proxool.maximum-connection-count",this.maxActive+"");
            info.setProperty("user",this.user+"");
            info.setProperty("password",this.password+"");
            
            String url = "proxool." + this.dbName + ":" + this.driverClass +
                  ":" + this.driverUrl;
            return DriverManager.getConnection(url,info);
         }
         
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
         // Errors are rethrown as a plain Exception with only the message kept.
         throw new Exception(ex.getMessage());
      }
   }
   
   

   /**
    * Prints the last dotted segment of a sample class name, the same derivation the four-argument
    * constructor uses for dbName; "com.new.ccc" prints "ccc".
    */
   public static void main(String[] args)
   {
      String dirverClass = "com.new.ccc";
      dirverClass = dirverClass.replace(".", "#");
      System.out.println(dirverClass.substring(dirverClass.lastIndexOf("#")+1));
   }
}
