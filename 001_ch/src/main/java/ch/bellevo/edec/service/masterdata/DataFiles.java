/*
 * Defines one IDataFile descriptor per stored data kind, each pairing a directory with a content
 * class, a display label and a dialog key string. Directories come from the IConfigService
 * registered in Services, looked up anew on every getDir call, so no location is cached here.
 * Preferences and proxy settings share the preferences directory, configuration uses the config
 * directory, and the seven master-data kinds share the master-data directory. Because IDataFile
 * derives the file name from the content class, kinds sharing a directory still land in separate
 * files, e.g. Preferences.xml and ProxyConfiguration.xml.
 */
package ch.bellevo.edec.service.masterdata;

import ch.bellevo.edec.model.config.conf.Configuration;
import ch.bellevo.edec.model.config.conf.ProxyConfiguration;
import ch.bellevo.edec.model.config.pref.Preferences;
import ch.bellevo.edec.model.masterdata.Addresses;
import ch.bellevo.edec.model.masterdata.Carriers;
import ch.bellevo.edec.model.masterdata.Consignors;
import ch.bellevo.edec.model.masterdata.Currencies;
import ch.bellevo.edec.model.masterdata.Declarants;
import ch.bellevo.edec.model.masterdata.GenericTerms;
import ch.bellevo.edec.model.masterdata.GoodsItems;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;

import java.io.File;

/**
 * Final and made up only of static members.
 */
public final class DataFiles {


  /**
   * readOnly is forwarded unchanged, so any difference between the read and write locations is
   * decided by the config service, not here.
   */
  private static File getMasterDataDir(boolean readOnly) {
    return Services.get(IConfigService.class).getMasterDataDir(readOnly);
  }

  /**
   * Same per-call lookup as getMasterDataDir, for the preferences directory; preferences and
   * proxySettings both use it.
   */
  private static File getPreferencesDir(boolean readOnly) {
    return Services.get(IConfigService.class).getPreferencesDir(readOnly);
  }

  private static File getConfigDir(boolean readOnly) {
    return Services.get(IConfigService.class).getConfigDir(readOnly);
  }


  /**
   * Label text is fetched through Services.getText on each call rather than stored, so it reflects
   * whatever that lookup returns at the time. The memento string is independent of the file name:
   * here both come from Preferences, but for currency the key is Currency while the file is
   * Currencies.xml.
   */
  public static IDataFile<Preferences> preferences = new IDataFile<Preferences>() {
    @Override public File getDir(boolean readOnly) { return getPreferencesDir(readOnly); }
    @Override public String getLabel() { return Services.getText(920); }
    @Override public Class<Preferences> contentType() { return Preferences.class; }
    @Override public String getMasterdataDialogMementoDataTypeString() { return "Preferences"; }
  };

  public static IDataFile<Configuration> configuration = new IDataFile<Configuration>() {
    @Override public File getDir(boolean readOnly) { return getConfigDir(readOnly); }
    @Override public String getLabel() { return Services.getText(921); }
    @Override public Class<Configuration> contentType() { return Configuration.class; }
    @Override public String getMasterdataDialogMementoDataTypeString() { return "Configuration"; }
  };

  /**
   * Sits beside preferences in the preferences directory; its file, ProxyConfiguration.xml,
   * differs from Preferences.xml only because getFileName builds the name from contentType.
   */
  public static IDataFile<ProxyConfiguration> proxySettings = new IDataFile<ProxyConfiguration>() {
    @Override public File getDir(boolean readOnly) { return getPreferencesDir(readOnly); }
    @Override public String getLabel() { return Services.getText(929); }
    @Override public Class<ProxyConfiguration> contentType() { return ProxyConfiguration.class; }
    @Override public String getMasterdataDialogMementoDataTypeString() { return "ProxySettings"; }
  };

  /**
   * First of seven master-data descriptors that all resolve to the master-data directory and
   * differ only by content class, label key and memento string.
   */
  public static IDataFile<Currencies> currency = new IDataFile<Currencies>() {
    @Override public File getDir(boolean readOnly) { return getMasterDataDir(readOnly); }
    @Override public String getLabel() { return Services.getText(922); }
    @Override public Class<Currencies> contentType() { return Currencies.class; }
    @Override public String getMasterdataDialogMementoDataTypeString() { return "Currency"; }
  };

  public static IDataFile<GenericTerms> genericTerm = new IDataFile<GenericTerms>() {
    @Override public File getDir(boolean readOnly) { return getMasterDataDir(readOnly); }
    @Override public String getLabel() { return Services.getText(928); }
    @Override public Class<GenericTerms> contentType() { return GenericTerms.class; }
    @Override public String getMasterdataDialogMementoDataTypeString() { return "GenericTerm"; }
  };

  public static IDataFile<GoodsItems> goodsItem = new IDataFile<GoodsItems>() {
    @Override public File getDir(boolean readOnly) { return getMasterDataDir(readOnly); }
    @Override public String getLabel() { return Services.getText(923); }
    @Override public Class<GoodsItems> contentType() { return GoodsItems.class; }
    @Override public String getMasterdataDialogMementoDataTypeString() { return "GoodsItem"; }
  };

  public static IDataFile<Declarants> declarant = new IDataFile<Declarants>() {
    @Override public File getDir(boolean readOnly) { return getMasterDataDir(readOnly); }
    @Override public String getLabel() { return Services.getText(924); }
    @Override public Class<Declarants> contentType() { return Declarants.class; }
    @Override public String getMasterdataDialogMementoDataTypeString() { return "Declarant"; }
  };

  public static IDataFile<Consignors> consignor = new IDataFile<Consignors>() {
    @Override public File getDir(boolean readOnly) { return getMasterDataDir(readOnly); }
    @Override public String getLabel() { return Services.getText(925); }
    @Override public Class<Consignors> contentType() { return Consignors.class; }
    @Override public String getMasterdataDialogMementoDataTypeString() { return "Consignor"; }
  };

  public static IDataFile<Carriers> carrier = new IDataFile<Carriers>() {
    @Override public File getDir(boolean readOnly) { return getMasterDataDir(readOnly); }
    @Override public String getLabel() { return Services.getText(926); }
    @Override public Class<Carriers> contentType() { return Carriers.class; }
    @Override public String getMasterdataDialogMementoDataTypeString() { return "Carrier"; }
  };

  /**
   * Last master-data kind: file Addresses.xml, memento key Address.
   */
  public static IDataFile<Addresses> address = new IDataFile<Addresses>() {
    @Override public File getDir(boolean readOnly) { return getMasterDataDir(readOnly); }
    @Override public String getLabel() { return Services.getText(927); }
    @Override public Class<Addresses> contentType() { return Addresses.class; }
    @Override public String getMasterdataDialogMementoDataTypeString() { return "Address"; }
  };



}
