/*
 * Builds a map of Commons BeanUtils dynamic bean classes from the XML files found under a
 * classpath directory, keyed by each file's root "id" attribute. The constructor first collects
 * file paths with getFile, then parses each file and turns the names of a chosen set of child
 * elements into String-typed properties of a BasicDynaClass named by the root's "name" attribute.
 * getTemplate hands the finished map to callers; it is filled only during construction.
 */
package com.newland.bi.util.config;

import java.io.File;
import java.io.FilenameFilter;
import java.io.StringReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.beanutils.BasicDynaBean;
import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;

public class XMLTemplateLoader
{
   /**
    * Template id to dynamic class; a later file with the same root id replaces the earlier entry.
    */
   private Map<String,BasicDynaClass> classMap = new HashMap<String,BasicDynaClass>();
   /**
    * Absolute file paths gathered by getFile before any parsing starts, so the constructor must
    * call getFile first.
    */
   private List<String> fileList = new Vector<String>();
   /**
    * When xpath is non-null it is used as a direct child element name of the root, not evaluated
    * as an XPath expression.
    */
   public XMLTemplateLoader(String path,String xpath) throws DocumentException,IllegalAccessException,InstantiationException,URISyntaxException
   {
      
      getFile(path);
      Iterator it = fileList.iterator();
      while(it.hasNext())
      {
         String filePath = (String)it.next();
         File file = new File(filePath);
         SAXReader reader = new SAXReader();
         // 不解析外部实体
         reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
         
         // Any parse error propagates as DocumentException and stops loading the remaining files.
         Document tempDoc = reader.read(file);
         Element root = tempDoc.getRootElement();
         String id = root.attributeValue("id");
         String name = root.attributeValue("name");
         if(xpath!=null)
         {
            // For <t id="a" name="Foo"><cols><c1>x</c1><c2>y</c2></cols></t> with xpath "cols",
            // the loop below reads c1 and c2.
            Element conEl = root.element(xpath);
            
            List<DynaProperty> propV = new Vector<DynaProperty>();
            Map<String,String> map = new HashMap<String,String>();
            Iterator iter = conEl.elementIterator();
            while(iter.hasNext())
            {
               Element el = (Element)iter.next();
               map.put(el.getName(), el.getText());
               // Only element names become properties, all typed String; the text values such as
               // "x" and "y" are not carried into the class.
               DynaProperty dyna = new DynaProperty(el.getName(),String.class);
               propV.add(dyna);
            }
            DynaProperty[] props = new DynaProperty[propV.size()];
            int i=0;
            Iterator iter1 = propV.iterator();
            while(iter1.hasNext())
            {
               props[i] = (DynaProperty)iter1.next();
               i++;
            }
            
            // With the example above this registers a class "Foo" with properties c1 and c2 under
            // key "a".
            BasicDynaClass respClass = new BasicDynaClass(name,BasicDynaBean.class,props);
            classMap.put(id, respClass);
         }
         else
         {
            List<DynaProperty> propV = new Vector<DynaProperty>();
            Map<String,String> map = new HashMap<String,String>();
            Iterator iter = root.elementIterator();
            while(iter.hasNext())
            {
               Element el = (Element)iter.next();
               map.put(el.getName(), el.getText());
               DynaProperty dyna = new DynaProperty(el.getName(),String.class);
               propV.add(dyna);
            }
            DynaProperty[] props = new DynaProperty[propV.size()];
            int i=0;
            Iterator iter1 = propV.iterator();
            while(iter1.hasNext())
            {
               props[i] = (DynaProperty)iter1.next();
               i++;
            }
            
            // Same as the xpath branch, but the root's own child elements define the properties.
            BasicDynaClass respClass = new BasicDynaClass(name,BasicDynaBean.class,props);
            classMap.put(id, respClass);
         }
      }
   }
   
   /**
    * Returns the live internal map, not a copy.
    */
   public Map getTemplate()
   {
      return classMap;
   }
   
   /**
    * The argument must resolve through getResource to a file-system directory URL for listing to
    * work.
    */
   private void getFile(String aspath)
   {
      URL url = getClass().getResource(aspath);
      try
      {
         File objFile = new File(url.toURI());
         // The suffix filter applies to directories too, so only subdirectories whose names end in
         // ".xml" are listed and descended into.
         FilenameFilter fileFilter=new SuffixFileFilter(".xml");
         
         File[] objList = objFile.listFiles(fileFilter);
         // listFiles yields null when the path is not a directory, in which case nothing is added.
         if(objList==null)
            return;
         
         for(int i=0;i<objList.length;i++)
         {
            if(objList[i].isDirectory())
               getFile(objList[i].getPath());
            else
               fileList.add(objList[i].getPath());
         }
      }
      catch (URISyntaxException e)
      {
         // A malformed URI is printed and ignored, leaving fileList as it was.
         e.printStackTrace();
      }      
      
   }
}
