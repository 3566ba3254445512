/*
 * Builds and caches JDBC DataSources for DB2Util, either looked up through JNDI or created as c3p0
 * pools over a driver URL from Config. Two static slots are shared by the whole process: one
 * default source, and one named source tagged with its name, so a request for a different name
 * replaces the cached one. Every method is synchronized on the class. The ByForce variants rebuild
 * unconditionally and overwrite the slot, while the others reuse a cached source. Build failures
 * are printed and the method returns whatever the slot holds, which may be null.
 */
package com.newland.bi.util.db;

import com.mchange.v2.c3p0.DataSources;
import com.newland.bi.util.config.Config;
import com.newland.bi.util.config.DBPropertyConfig;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class DataSourceUtil
{
  private static DataSource dsDefault = null;
  /**
   * Only one named source is cached: asking for A, then B, then A builds three sources.
   */
  private static DataSource dsNamed = null;
  private static String dsNamedStr = null;

  /**
   * Builds the default source on first call; because failures leave dsDefault null, a later call
   * tries again.
   */
  public static synchronized DataSource getDataSourceInstance()
  {
    DataSource jndiDS = null;
    if (dsDefault == null)
    {
      DataSource newDS = null;
      try
      {
        Config config = Config.getConfigInstance();
        DBPropertyConfig dbConfig = config.getDefaultDBConfig();

        if (dbConfig.isJNDI())
        {
          // The environment context is looked up first, and the DataSource is then looked up by
          // name inside it.
          Context context = (Context)new InitialContext().lookup(dbConfig.getEnv());
          if (context == null)
            throw new Exception("No Such Enviroment Context");
          jndiDS = (DataSource)context.lookup(dbConfig.getJndi());

          // A null JNDI result leaves newDS null, so the default slot stays empty and the next
          // call retries.
          if (jndiDS != null)
          {
            newDS = jndiDS;
          }
        }
        else
        {
          // Loading the driver class registers it with DriverManager, which the unpooled source
          // uses to open connections.
          Class.forName(dbConfig.getDriverClassName());
          DataSource unpooledDS = DataSources.unpooledDataSource(
            dbConfig.getUrl(), dbConfig.getUserName(), dbConfig.getPassword());

          // Pool keeps at least 3 connections, starts with 5, grows 5 at a time, tests idle ones
          // every 10 seconds and drops those idle more than 30 seconds.
          Properties props = new Properties();
          props.put("c3p0.minPoolSize", "3");
          props.put("c3p0.initialPoolSize", "5");
          // The pool maximum comes from the configured max-active value.
          props.put("c3p0.maxPoolSize", dbConfig.getMaxActive() + "");
          props.put("c3p0.acquireIncrement", "5");
          props.put("c3p0.idleConnectionTestPeriod", "10");
          props.put("c3p0.maxIdleTime", "30");
          System.out.println(">>>>>>>>>c3p0最大连接数为" + dbConfig.getMaxActive());

          newDS = DataSources.pooledDataSource(unpooledDS, props);
        }
        dsDefault = newDS;

      }
      catch (NamingException namingException)
      {
        namingException.printStackTrace();
      }
      catch (Exception exception) {
        exception.printStackTrace();
      }
      return dsDefault;
    }
    return dsDefault;
  }

  /**
   * Rebuilds the default source even when one is cached and overwrites it; the pool here uses c3p0
   * defaults, not the properties set in getDataSourceInstance. On failure the previous source is
   * returned.
   */
  public static synchronized DataSource getDataSourceInstanceByForce()
  {
    DataSource jndiDS = null;
    DataSource newDS = null;
    try
    {
      Config config = Config.getConfigInstance();
      DBPropertyConfig dbConfig = config.getDefaultDBConfig();

      if (dbConfig.isJNDI())
      {
        Context context = (Context)new InitialContext().lookup(dbConfig.getEnv());
        if (context == null)
          throw new Exception("No Such Enviroment Context");
        jndiDS = (DataSource)context.lookup(dbConfig.getJndi());

        if (jndiDS != null)
        {
          newDS = jndiDS;
        }

      }
      else
      {
        Class.forName(dbConfig.getDriverClassName());
        DataSource unpooledDS = DataSources.unpooledDataSource(
          dbConfig.getUrl(), dbConfig.getUserName(), dbConfig.getPassword());
        newDS = DataSources.pooledDataSource(unpooledDS);
      }
      dsDefault = newDS;

    }
    catch (NamingException namingException)
    {
      namingException.printStackTrace();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return dsDefault;
  }

  /**
   * Reuses the cached named source only when its tag equals dbName; otherwise builds from Config's
   * entry for that name and takes over the slot. Pools here use c3p0 defaults.
   */
  public static synchronized DataSource getDataSourceInstance(String dbName)
  {
    DataSource jndiDS = null;
    if ((dbName == null) || (dbName.length() == 0)) {
      return getDataSourceInstance();
    }
    if ((dsNamed != null) && (dsNamedStr != null) && 
      (dsNamedStr.equals(dbName))) {
      return dsNamed;
    }
    DataSource newDS = null;
    try
    {
      Config config = Config.getConfigInstance();
      DBPropertyConfig dbConfig = config.getDBConfig(dbName);

      if (dbConfig.isJNDI())
      {
        Context context = (Context)new InitialContext().lookup(dbConfig.getEnv());
        if (context == null)
          throw new Exception("No Such Enviroment Context");
        jndiDS = (DataSource)context.lookup(dbConfig.getJndi());

        if (jndiDS != null)
        {
          newDS = jndiDS;
        }
      }
      else
      {
        Class.forName(dbConfig.getDriverClassName());
        DataSource unpooledDS = DataSources.unpooledDataSource(
          dbConfig.getUrl(), dbConfig.getUserName(), dbConfig.getPassword());
        newDS = DataSources.pooledDataSource(unpooledDS);
      }
      dsNamed = newDS;
      dsNamedStr = dbName;
    }
    catch (NamingException namingException)
    {
      namingException.printStackTrace();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
    return dsNamed;
  }

  /**
   * Always rebuilds the named source for dbName and replaces the slot; an empty name forces a
   * rebuild of the default source instead.
   */
  public static synchronized DataSource getDataSourceInstanceByForce(String dbName)
  {
    DataSource jndiDS = null;
    if ((dbName == null) || (dbName.length() == 0)) {
      return getDataSourceInstanceByForce();
    }
    DataSource newDS = null;
    try
    {
      Config config = Config.getConfigInstance();
      DBPropertyConfig dbConfig = config.getDBConfig(dbName);

      if (dbConfig.isJNDI())
      {
        Context context = (Context)new InitialContext().lookup(dbConfig.getEnv());
        if (context == null)
          throw new Exception("No Such Enviroment Context");
        jndiDS = (DataSource)context.lookup(dbConfig.getJndi());

        if (jndiDS != null)
        {
          newDS = jndiDS;
        }

      }
      else
      {
        Class.forName(dbConfig.getDriverClassName());
        DataSource unpooledDS = DataSources.unpooledDataSource(
          dbConfig.getUrl(), dbConfig.getUserName(), dbConfig.getPassword());
        newDS = DataSources.pooledDataSource(unpooledDS);
      }
      dsNamed = newDS;
      dsNamedStr = dbName;

    }
    catch (NamingException namingException)
    {
      namingException.printStackTrace();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return dsNamed;
  }

  /**
   * Builds from the given config without consulting Config or JNDI, always as a c3p0 pool. An
   * empty name returns null and does not touch the cache.
   */
  public static synchronized DataSource getDataSourceInstance(String dbName, DBPropertyConfig dbConfig)
  {
    if ((dbName == null) || (dbName.length() == 0)) {
      return null;
    }
    if ((dsNamed != null) && (dsNamedStr != null) && 
      (dsNamedStr.equals(dbName))) {
      return dsNamed;
    }
    DataSource newDS = null;
    try
    {
      Class.forName(dbConfig.getDriverClassName());
      DataSource unpooledDS = DataSources.unpooledDataSource(
        dbConfig.getUrl(), dbConfig.getUserName(), dbConfig.getPassword());
      newDS = DataSources.pooledDataSource(unpooledDS);
      dsNamed = newDS;
      dsNamedStr = dbName;

    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    return dsNamed;
  }

  /**
   * Rebuilds from the given config every time, ignoring any cached source, and stores it under
   * dbName.
   */
  public static synchronized DataSource getDataSourceInstanceByForce(String dbName, DBPropertyConfig dbConfig)
  {
    if ((dbName == null) || (dbName.length() == 0)) {
      return null;
    }
    DataSource newDS = null;
    try
    {
      dsNamedStr = dbName;

      Class.forName(dbConfig.getDriverClassName());
      DataSource unpooledDS = DataSources.unpooledDataSource(
        dbConfig.getUrl(), dbConfig.getUserName(), dbConfig.getPassword());
      newDS = DataSources.pooledDataSource(unpooledDS);
      dsNamed = newDS;

    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    return dsNamed;
  }
}
