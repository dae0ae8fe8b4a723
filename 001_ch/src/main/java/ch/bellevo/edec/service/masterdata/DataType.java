/*
 * Lists each kind of persisted data with the node class it is read into, the directory holding its
 * file and a display name. Every constant overrides getDir and getName; directories come from the
 * configuration service with readOnly passed through unchanged, and most names are looked up in
 * the text service by numeric id. DataService and the job classes use getType to create empty
 * nodes or to parse files into the right class.
 */
package ch.bellevo.edec.service.masterdata;

import ch.bellevo.edec.model.config.conf.Configuration;
import ch.bellevo.edec.model.config.conf.ProxyConfiguration;
import ch.bellevo.edec.model.config.pref.Preferences;
import ch.bellevo.edec.model.masterdata.Addresses;
import ch.bellevo.edec.model.masterdata.Carriers;
import ch.bellevo.edec.model.masterdata.Consignors;
import ch.bellevo.edec.model.masterdata.Currencies;
import ch.bellevo.edec.model.masterdata.DataNode;
import ch.bellevo.edec.model.masterdata.Declarants;
import ch.bellevo.edec.model.masterdata.GenericTerms;
import ch.bellevo.edec.model.masterdata.GoodsItems;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;

import java.io.File;

public enum DataType {
    Preferences(Preferences.class) {
        @Override
        public File getDir(boolean readOnly) {
            return Services.get(IConfigService.class).getPreferencesDir(readOnly);
        }

        @Override
        public String getName() {
            return Services.getText(920);
        }
    },
    Configuration(Configuration.class) {
        @Override
        public File getDir(boolean readOnly) {
            return Services.get(IConfigService.class).getConfigDir(readOnly);
        }

        @Override
        public String getName() {
            return Services.getText(921);
        }
    },
    /**
     * Shares the preferences directory with Preferences, and its name is a fixed literal rather
     * than a text-service lookup, so it does not follow the current language.
     */
    ProxySettings(ProxyConfiguration.class) {
        @Override
        public File getDir(boolean readOnly) {
            return Services.get(IConfigService.class).getPreferencesDir(readOnly);
        }

        @Override
        public String getName() {
            return "Proxy Einstellungen";
        }
    },
    /**
     * This and all the constants below resolve to the master data directory.
     */
    Currency(Currencies.class) {
        @Override
        public File getDir(boolean readOnly) {
            return Services.get(IConfigService.class).getMasterDataDir(readOnly);
        }

        @Override
        public String getName() {
            return Services.getText(922);
        }
    },
    GenericTerm(GenericTerms.class) {
        @Override
        public File getDir(boolean readOnly) {
            return Services.get(IConfigService.class).getMasterDataDir(readOnly);
        }

        @Override
        public String getName() {
            return Services.getText(928);
        }
    },
    GoodsItem(GoodsItems.class) {
        @Override
        public File getDir(boolean readOnly) {
            return Services.get(IConfigService.class).getMasterDataDir(readOnly);
        }

        @Override
        public String getName() {
            return Services.getText(923);
        }
    },
    Declarant(Declarants.class) {
        @Override
        public File getDir(boolean readOnly) {
            return Services.get(IConfigService.class).getMasterDataDir(readOnly);
        }

        @Override
        public String getName() {
            return Services.getText(924);
        }
    },
    Consignor(Consignors.class) {
        @Override
        public File getDir(boolean readOnly) {
            return Services.get(IConfigService.class).getMasterDataDir(readOnly);
        }

        @Override
        public String getName() {
            return Services.getText(925);
        }
    },
    Carrier(Carriers.class) {
        @Override
        public File getDir(boolean readOnly) {
            return Services.get(IConfigService.class).getMasterDataDir(readOnly);
        }

        @Override
        public String getName() {
            return Services.getText(926);
        }
    },
    Address(Addresses.class) {
        @Override
        public File getDir(boolean readOnly) {
            return Services.get(IConfigService.class).getMasterDataDir(readOnly);
        }

        @Override
        public String getName() {
            return Services.getText(927);
        }
    };

    /**
     * Set once per constant in the constructor and never reassigned.
     */
    private Class<? extends DataNode> type;

    private DataType(final Class<? extends DataNode> type) {
        this.type = type;
    }

    /**
     * The cast is unchecked: the caller picks T, and a mismatch with the stored class only shows
     * up as a ClassCastException where the result is used.
     */
    public <T extends DataNode> Class<T> getType() {
        return (Class<T>) type;
    }

    /**
     * readOnly is forwarded to the configuration service, which decides which directory variant to
     * return.
     */
    public abstract File getDir(boolean readOnly);

    public abstract String getName();
}
