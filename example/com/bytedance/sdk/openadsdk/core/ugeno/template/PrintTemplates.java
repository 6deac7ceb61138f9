/*
 * Runs FlexTemplateProvider through its base type with an empty AdMaterial and 0 as the middle
 * argument, printing a header before each result.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.template;

import com.bytedance.sdk.openadsdk.core.model.AdMaterial;

// Prints the built-in layout template for each template id given on the command line.
public class PrintTemplates {
    public static void main(String[] args) {
        TemplateProviderBase provider = new FlexTemplateProvider();
        for (String arg : args) {
            // A non-numeric argument throws NumberFormatException and ends the run.
            int templateId = Integer.parseInt(arg);
            System.out.println("template id " + templateId + ":");
            System.out.println(provider.getTemplate(new AdMaterial(), 0, templateId));
        }
    }
}
