/*
 * Collects the lines of an address and either joins them into a StringBuilder or draws them in
 * black at a given position through a render context. Each add call appends its lines. Then, when
 * no export module license is present, all collected lines are replaced by one fixed text.
 */
package ch.bellevo.edec.model.infra;

import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.text.ITextService;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class AddressRenderer {

   private final List<String> strings = new ArrayList<String>();

   /**
    * Evaluated once, when the renderer is constructed, from the configuration service.
    */
   private boolean isDemoVersion = !Services.get(IConfigService.class).hasLicenseForModuleExport();

   public void apply(StringBuilder result, String newLine) {

      // Separators go only between lines: lines A and B with newLine "\n" give "A\nB", and an
      // empty list appends nothing.
      for (int i = 0; i < strings.size(); i++) {
         if (i != 0) {
            result.append(newLine);
         }
         result.append(strings.get(i));
      }
   }

   public void addLine(StringNode line) {

      if (!line.isInitialized()) {
         return;
      }
      addLine(line.getValue());
   }

   public void addLine(String line) {

      strings.add(line);
      patchDemoVersion();
   }

   public void addCity(SelectionNode country, StringNode zip, StringNode city) {

      addCity(country, zip, city, Services.get(ITextService.class).getCurrentLanguage());
   }

   public void addCity(SelectionNode country, StringNode zip, StringNode city, ITextService.Language language) {

      // For these codes the city comes before the zip and the country gets a line of its own. For
      // example US, 10001 and New York give "New York, 10001" and then "US", two spaces and the
      // country description in the language. Other codes give one line such as "CH 3000 Bern".
      if (inList(country, "US", "CL", "GB", "CA", "CN", "IR", "AU")) {
         strings.add(city.getValue() + ", " + zip.getValue());
         strings.add(country.getValue().getKey() + "  " + country.getValue().getDesc(language));
      } else {
         strings.add(country.getValue().getKey() + " "
                     + zip.getValue() + " "
                     + city.getValue());
      }
      patchDemoVersion();
   }

   private boolean inList(SelectionNode country, String... list) {

      final String code = country.getValue().getKey();
      for (final String current : list) {
         if (current.equals(code)) {
            return true;
         }
      }
      return false;
   }

   public void render(IRenderContext context, double x, double y, Fonts font) {

      context.drawString(x, y, font,
            Color.BLACK,
            strings.toArray(new String[strings.size()]));
   }

   private void patchDemoVersion() {

      if (!isDemoVersion) {
         return;
      }
      // Clearing first means that in the demo case the list holds exactly one line after every
      // add, whatever was added.
      strings.clear();
      strings.add(Services.getText(135));
   }
}
