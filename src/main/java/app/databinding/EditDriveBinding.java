/*
 * Binds the fragment_edit_drive layout: a note field, a purpose text with a change control, a
 * business/private radio choice with separate labels, and a save button. inflate creates the tree
 * and delegates to bind, which checks fifteen ids in order and throws on the first one missing.
 * Three ConstraintLayout Group helpers are bound as well; each Group applies visibility and
 * elevation to the views it references, so hiding noteGroup, purposeGroup or typeGroup hides a
 * whole section at once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import sk.valretix.pmmonitoring.R;
import androidx.viewbinding.ViewBindings;

public final class EditDriveBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText note;

  /**
   * A Group draws nothing itself; it only propagates visibility and elevation to the views listed
   * in its references.
   */
  @NonNull
  public final Group noteGroup;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView purpose;

  /**
   * Bound as an ImageView, so clicks reach it only through a listener set on the view, not through
   * Button behaviour.
   */
  @NonNull
  public final ImageView purposeChangeButton;

  @NonNull
  public final Group purposeGroup;

  @NonNull
  public final TextView purposeLabel;

  @NonNull
  public final Button saveButton;

  /**
   * typeBusiness and typePrivate are looked up directly by id rather than through typeRadioGroup,
   * so callers can set or read either one without searching the group.
   */
  @NonNull
  public final RadioButton typeBusiness;

  /**
   * Each radio label is a separate TextView, so tapping a label only changes the selection if a
   * click listener is attached to it.
   */
  @NonNull
  public final TextView typeBusinessLabel;

  @NonNull
  public final Group typeGroup;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final RadioButton typePrivate;

  @NonNull
  public final TextView typePrivateLabel;

  @NonNull
  public final RadioGroup typeRadioGroup;

  private EditDriveBinding(@NonNull ConstraintLayout rootView, @NonNull EditText note,
      @NonNull Group noteGroup, @NonNull TextView noteLabel, @NonNull TextView purpose,
      @NonNull ImageView purposeChangeButton, @NonNull Group purposeGroup,
      @NonNull TextView purposeLabel, @NonNull Button saveButton,
      @NonNull RadioButton typeBusiness, @NonNull TextView typeBusinessLabel,
      @NonNull Group typeGroup, @NonNull TextView typeLabel, @NonNull RadioButton typePrivate,
      @NonNull TextView typePrivateLabel, @NonNull RadioGroup typeRadioGroup) {
    this.rootView = rootView;
    this.note = note;
    this.noteGroup = noteGroup;
    this.noteLabel = noteLabel;
    this.purpose = purpose;
    this.purposeChangeButton = purposeChangeButton;
    this.purposeGroup = purposeGroup;
    this.purposeLabel = purposeLabel;
    this.saveButton = saveButton;
    this.typeBusiness = typeBusiness;
    this.typeBusinessLabel = typeBusinessLabel;
    this.typeGroup = typeGroup;
    this.typeLabel = typeLabel;
    this.typePrivate = typePrivate;
    this.typePrivateLabel = typePrivateLabel;
    this.typeRadioGroup = typeRadioGroup;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout params from parent but defers attaching;
    // attachToParent true with a null parent throws a NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_edit_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDriveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every id is assigned to the shared id variable before its lookup, so a break leaves that
    // variable naming exactly the view that was missing.
    missingId: {
      id = R.id.note;
      // findChildViewById returns null when no descendant has the id, which leads to the break; a
      // view with the id but another class throws a ClassCastException instead.
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_group;
      Group noteGroup = ViewBindings.findChildViewById(rootView, id);
      if (noteGroup == null) {
        break missingId;
      }

      id = R.id.note_label;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.purpose;
      TextView purpose = ViewBindings.findChildViewById(rootView, id);
      if (purpose == null) {
        break missingId;
      }

      id = R.id.purpose_change_button;
      ImageView purposeChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (purposeChangeButton == null) {
        break missingId;
      }

      id = R.id.purpose_group;
      Group purposeGroup = ViewBindings.findChildViewById(rootView, id);
      if (purposeGroup == null) {
        break missingId;
      }

      id = R.id.purpose_label;
      TextView purposeLabel = ViewBindings.findChildViewById(rootView, id);
      if (purposeLabel == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.type_business;
      RadioButton typeBusiness = ViewBindings.findChildViewById(rootView, id);
      if (typeBusiness == null) {
        break missingId;
      }

      id = R.id.type_business_label;
      TextView typeBusinessLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeBusinessLabel == null) {
        break missingId;
      }

      id = R.id.type_group;
      Group typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.type_private;
      RadioButton typePrivate = ViewBindings.findChildViewById(rootView, id);
      if (typePrivate == null) {
        break missingId;
      }

      id = R.id.type_private_label;
      TextView typePrivateLabel = ViewBindings.findChildViewById(rootView, id);
      if (typePrivateLabel == null) {
        break missingId;
      }

      id = R.id.type_radio_group;
      RadioGroup typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      // The cast of the root runs only after all fifteen lookups succeed, so a root that is not a
      // ConstraintLayout is reported as a ClassCastException rather than as a missing view.
      return new EditDriveBinding((ConstraintLayout) rootView, note, noteGroup, noteLabel, purpose,
          purposeChangeButton, purposeGroup, purposeLabel, saveButton, typeBusiness,
          typeBusinessLabel, typeGroup, typeLabel, typePrivate, typePrivateLabel, typeRadioGroup);
    }
    // For example, a layout lacking type_label but containing everything before it reports
    // type_label, and type_private and later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
