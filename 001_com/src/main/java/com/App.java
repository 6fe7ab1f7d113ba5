/*
 * Launches the JavaFX window. main stores the debug flag from the arguments, and start loads
 * main.fxml, shows the stage, and only then calls loadAccelerators on the FXML's controller.
 */
package com;

import java.io.IOException;
import java.util.Arrays;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Starts the GUI. The start argument "debug" adds the Reference Tables tab.
 */
public class App extends Application {

	public static boolean isDebug;

	public static void main(String[] args) {
		// Set before launch, because launch does not return until the application exits, and start
		// runs inside it.
		isDebug = Arrays.asList(args).contains("debug");
		launch(args);
	}

	@Override
	public void start(Stage stage) throws IOException {
		FXMLLoader loader = new FXMLLoader(App.class.getResource("main.fxml"));
		Parent root = loader.load();
		stage.setTitle("Grouper");
		stage.setScene(new Scene(root));
		stage.show();
		((Controller) loader.getController()).loadAccelerators();
	}
}
