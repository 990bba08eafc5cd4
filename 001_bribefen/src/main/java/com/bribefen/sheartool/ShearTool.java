package com.bribefen.sheartool;

import com.bribefen.approx.CubicSplinesApprox;
import com.bribefen.complex.Complex;
import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.functionfield.FunctionFieldWithWrapping;
import com.bribefen.graphermenubar.GrapherMenuBar;
import com.bribefen.integrator.GaussLegendreQuadrature;
import com.bribefen.multiodesolver.MultiDerivFuncAbstractClass;
import com.bribefen.multiodesolver.RungeKutta5;
import com.bribefen.myclasses.MachineEpsilon;
import com.bribefen.plotstuff2d.PlotStuff2D;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JApplet;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

public class ShearTool extends JApplet
{
	private GrapherMenuBar menuBar=null;
    private Color color0 = new Color(204,0,0);
    private Color color1 = Color.BLUE;
    private Color color2 = new Color(0,102,51);
    private String omegaString = "\u03C9";
    // Types of data that can be plotted
    public final static int SKETCH = 0;
    public final static int CIRC = 1;
    public final static int RECT = 2;
    private boolean stuffHasBeenGraphed = false;
    private double centerX = 0;
    private double centerY = 0;
    private int numInteriorCircles = 9;
    /**
     * The temp fields hold freshly read input until it is compared with the current value in
     * isInputInfoGood.
     */
    private int tempNumInteriorCircles = 9;
    private int numRays = 16;
    private int tempNumRays = 16;
    private double thetaMin = 0;
    private double tempThetaMin = 0;
    private double thetaMax = 2*Math.PI;
    private double tempThetaMax = 2*Math.PI;
    private double defaultRadiusMax = 1.0;
    private double radiusMax = 1.0;
    private double tempRadiusMax = 1.0;
    /**
     * The flag starts true so that the first Graph click rebuilds the grids.
     */
    private boolean hasPGridInputChanged = true;
    private double width = 2;
    private double tempWidth = 2;
    private double height = 2;
    private double tempHeight = 2;
    private double eps = MachineEpsilon.getEpsilon();
    private double cursorX = 0.0;
    private double cursorY = 0.0;
    private double lastX = 0.0;
    private double lastY = 0.0;
    private boolean componentIsFocused = false;
    private boolean phiHasError = false;
    private boolean omegaHasError = false;
    private Complex zVal = new Complex();
    private Complex zRange = new Complex();
    private Color backgroundColor = new Color(235,235,235);
    private JTextComponent focusField = null;
    private double[] domainDomainRange = {-2,2,-2,2};
    private double[] phiDomainRange = {-2,2,-2,2};
    private double[] funcDomainRange = {-2,2,-2,2};
    private RungeKutta5 mySolver = new RungeKutta5();
    // Used to solve ODE for radius
    private HMinusGRadiusIntegrandFunc hMinusGRadiusFunc = new HMinusGRadiusIntegrandFunc();
    private HPlusGRadiusIntegrandFunc hPlusGRadiusFunc = new HPlusGRadiusIntegrandFunc();
    // Used to solve ODE for theta
    private HMinusGThetaIntegrandFunc hMinusGThetaFunc = new HMinusGThetaIntegrandFunc();
    private HPlusGThetaIntegrandFunc hPlusGThetaFunc = new HPlusGThetaIntegrandFunc();
    private double[] initialY = new double[2];
    private CubicSplinesApprox approxX = new CubicSplinesApprox();
    private CubicSplinesApprox approxY = new CubicSplinesApprox();
    private double deltaRadius = 0.0;
    private double deltaTheta = 0.0;
    // Keep track of current grapher so can easily redraw grapher
    private DataGrapher2D currentGrapher = null;
    private double[] currentDomainRange = null;
    private GaussLegendreQuadrature myIntegrator = new GaussLegendreQuadrature();
    private int numQuadPoints = 10;
    private double[] funcVals = new double[2];
    private double[] nodes = null;
    private double[] weights = null;
    private double[] estimatedYVals = new double[2];
    private int numRayPoints = 50;
    private int tempNumRayPoints = 50;
    private int numCirclePoints = 150;
    private int tempNumCirclePoints = 150;

    /** Creates new form ShearTool */
    @Override
    public void init()
    {
        try
        {
            UIManager.setLookAndFeel(new javax.swing.plaf.metal.MetalLookAndFeel());
        }
        catch (Exception exc)
        {
        }
        // The components are built on the event dispatch thread, and initStuff runs only after
        // they exist. Exceptions from either step are ignored.
        try
        {
            EventQueue.invokeAndWait(new Runnable(){public void run(){initComponents();}});
        }
        catch(Exception ex)
        {
        }
        initStuff();
    }

    /**
     * Returns the polar angle in [0, 2π). For example, the point (-1,-1) gives acos = 3π/4 and
     * asin = −π/4, so theta = π + π/4 = 5π/4. The point (1,-1) gives 2π − π/4 = 7π/4.
     */
    private double getTheta(double cursorX, double cursorY)
    {
        double theta = 0;
        double asin = 0.0;
        double acos = 0.0;
        double radius = Math.sqrt(cursorX*cursorX + cursorY*cursorY);
        acos = Math.acos(cursorX/radius);
        asin = Math.asin(cursorY/radius);
        if (asin>=0)
        {
            theta = acos;
        }
        else
        {
            if (acos>Math.PI/2)
            {
                theta = Math.PI - asin;
            }
            else
            {
                theta = 2*Math.PI + asin;
            }
        }
        return theta;
    }
    
    /**
     * Zooms the grapher the pointer last entered, which the enter handlers store in
     * currentGrapher.
     */
    private void grapherMouseClicked(MouseEvent evt)
    {//GEN-FIRST:event_grapherMouseClicked
         zoomPanel.zoomByClicking(evt);
         currentGrapher.plotData();
    }//GEN-LAST:event_grapherMouseClicked

    private void mouseWheelMoved(MouseWheelEvent evt)
    {//GEN-FIRST:event_mouseWheelMoved
        zoomPanel.zoomByMouseWheel(evt);
        currentGrapher.plotData();
    }//GEN-LAST:event_mouseWheelMoved

private void initComponents() {//GEN-BEGIN:initComponents
        sketchData = new com.bribefen.plotstuff2d.PlotStuff2D();
        domainPGrid = new com.bribefen.plotstuff2d.PolarGrid();
        phiPGrid = new com.bribefen.plotstuff2d.PolarGrid();
        funcPGrid = new com.bribefen.plotstuff2d.PolarGrid();
        hPGrid = new com.bribefen.plotstuff2d.PolarGrid();
        domainButtonGroup = new javax.swing.ButtonGroup();
        phiButtonGroup = new javax.swing.ButtonGroup();
        funcButtonGroup = new javax.swing.ButtonGroup();
        hAndGButtonGroup = new javax.swing.ButtonGroup();
        shearToolPanel = new javax.swing.JPanel();
        domainGrapherPanel = new javax.swing.JPanel();
        domainGrapher = new com.bribefen.datagrapher2d.DataGrapher2D();
        domainYMaxField = new com.bribefen.functionfield.DoubleField();
        domainYMinField = new com.bribefen.functionfield.DoubleField();
        domainXMinField = new com.bribefen.functionfield.DoubleField();
        domainXMaxField = new com.bribefen.functionfield.DoubleField();
        domainDomainChoiceBox = new com.bribefen.domainchoicebox.ComplexDomainChoiceBox();
        domainCursorLabel = new javax.swing.JLabel();
        domainCursorLocateLabel = new com.bribefen.numberlabel.NumberLabel();
        domainCrossedAxesButton = new javax.swing.JRadioButton();
        domainBoxedAxesButton = new javax.swing.JRadioButton();
        domainDefaultDomainButton = new javax.swing.JButton();
        phiGrapherPanel = new javax.swing.JPanel();
        phiGrapher = new com.bribefen.datagrapher2d.DataGrapher2D();
        phiYMaxField = new com.bribefen.functionfield.DoubleField();
        phiYMinField = new com.bribefen.functionfield.DoubleField();
        phiXMinField = new com.bribefen.functionfield.DoubleField();
        phiXMaxField = new com.bribefen.functionfield.DoubleField();
        phiDomainChoiceBox = new com.bribefen.domainchoicebox.ComplexDomainChoiceBox();
        phiDefaultDomainButton = new javax.swing.JButton();
        phiCursorLabel = new javax.swing.JLabel();
        phiCursorLocateLabel = new com.bribefen.numberlabel.NumberLabel();
        phiCrossedAxesButton = new javax.swing.JRadioButton();
        phiBoxedAxesButton = new javax.swing.JRadioButton();
        phiGrapherLabel = new javax.swing.JLabel();
        funcGrapherPanel = new javax.swing.JPanel();
        funcGrapher = new com.bribefen.datagrapher2d.DataGrapher2D();
        funcYMaxField = new com.bribefen.functionfield.DoubleField();
        funcYMinField = new com.bribefen.functionfield.DoubleField();
        funcXMinField = new com.bribefen.functionfield.DoubleField();
        funcXMaxField = new com.bribefen.functionfield.DoubleField();
        funcDomainChoiceBox = new com.bribefen.domainchoicebox.ComplexDomainChoiceBox();
        funcDefaultDomainButton = new javax.swing.JButton();
        funcCursorLabel = new javax.swing.JLabel();
        funcCursorLocateLabel = new com.bribefen.numberlabel.NumberLabel();
        funcCrossedAxesButton = new javax.swing.JRadioButton();
        funcBoxedAxesButton = new javax.swing.JRadioButton();
        funcGrapherLabel = new javax.swing.JLabel();
        infoPanel = new javax.swing.JPanel();
        functionPanel = new javax.swing.JPanel();
        functionChoiceBox = new com.bribefen.functionchoicebox.ComplexFunctionChoiceBox();
        clearAllButton = new javax.swing.JButton();
        phiField = new com.bribefen.functionfield.FunctionFieldWithWrapping();
        phiLabel = new javax.swing.JLabel();
        graphButton = new javax.swing.JButton();
        omegaLabel = new javax.swing.JLabel();
        omegaField = new com.bribefen.functionfield.FunctionFieldWithWrapping();
        errorLabel = new javax.swing.JLabel();
        phiMinusButton = new javax.swing.JRadioButton();
        phiPlusButton = new javax.swing.JRadioButton();
        numInteriorCirclesLabel = new javax.swing.JLabel();
        numInteriorCirclesField = new com.bribefen.functionfield.IntField();
        numRaysLabel = new javax.swing.JLabel();
        numRaysField = new com.bribefen.functionfield.IntField();
        radiusMaxLabel = new javax.swing.JLabel();
        radiusMaxField = new com.bribefen.functionfield.DoubleField();
        preSetFuncBox = new com.bribefen.presetfunctionchoicebox.PreSetFunctionChoiceBox();
        numPointsPerCircleLabel = new javax.swing.JLabel();
        numPointsPerCircleField = new com.bribefen.functionfield.IntField();
        numPointsPerRayLabel = new javax.swing.JLabel();
        numPointsPerRayField = new com.bribefen.functionfield.IntField();
        zoomErrorMessagePanel = new javax.swing.JPanel();
        zoomErrorMessageLabel = new javax.swing.JLabel();
        zoomPanel = new com.bribefen.zoompanel.ZoomPanel350x80();
        blankPanel = new javax.swing.JPanel();
        blankPanelLabel = new javax.swing.JLabel();

        sketchData.setPlotColor(java.awt.Color.blue);

        domainPGrid.setCircleColor(new java.awt.Color(204, 0, 0));
        domainPGrid.setNumCirclePoints(150);
        domainPGrid.setNumCircles(10);
        domainPGrid.setNumRayPoints(50);
        domainPGrid.setNumRays(16);
        domainPGrid.setRadiusMax(1.0);
        domainPGrid.setRayColor(new java.awt.Color(0, 102, 51));

        phiPGrid.setCircleColor(new java.awt.Color(204, 0, 0));
        phiPGrid.setNumCirclePoints(150);
        phiPGrid.setNumCircles(10);
        phiPGrid.setNumRayPoints(50);
        phiPGrid.setNumRays(16);
        phiPGrid.setRadiusMax(1.0);
        phiPGrid.setRayColor(new java.awt.Color(0, 102, 51));

        funcPGrid.setCircleColor(new java.awt.Color(204, 0, 0));
        funcPGrid.setNumCirclePoints(150);
        funcPGrid.setNumCircles(10);
        funcPGrid.setNumRayPoints(50);
        funcPGrid.setNumRays(16);
        funcPGrid.setPlotColor(new java.awt.Color(204, 0, 0));
        funcPGrid.setRadiusMax(1.0);
        funcPGrid.setRayColor(new java.awt.Color(0, 102, 51));

        hPGrid.setCircleColor(new java.awt.Color(204, 0, 0));
        hPGrid.setNumCirclePoints(150);
        hPGrid.setNumCircles(10);
        hPGrid.setNumRayPoints(50);
        hPGrid.setNumRays(16);
        hPGrid.setPlotColor(new java.awt.Color(204, 0, 0));
        hPGrid.setRadiusMax(1.0);
        hPGrid.setRayColor(new java.awt.Color(0, 102, 51));

        getContentPane().setLayout(null);

        shearToolPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        shearToolPanel.setFont(new java.awt.Font("Lucida Sans", 0, 12));
        shearToolPanel.setLayout(null);

        domainGrapherPanel.setBackground(new java.awt.Color(204, 204, 204));
        domainGrapherPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        domainGrapherPanel.setLayout(null);

        domainGrapher.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        domainGrapher.setXAxisTitle("Re");
        domainGrapher.setXMax(1.0);
        domainGrapher.setXMin(-1.0);
        domainGrapher.setYAxisTitle("Im");
        domainGrapher.setYMax(1.0);
        domainGrapher.setYMin(-1.0);
        domainGrapher.setNumTraces(1);
        domainGrapher.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                domainGrapherMouseWheelMoved(evt);
            }
        });
        domainGrapher.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                domainGrapherMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                domainGrapherMouseReleased(evt);
            }
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                domainGrapherMouseClicked(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                domainGrapherMouseExited(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                domainGrapherMouseEntered(evt);
            }
        });
        domainGrapher.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                domainGrapherMouseMoved(evt);
            }
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                domainGrapherMouseDragged(evt);
            }
        });

        domainGrapherPanel.add(domainGrapher);
        domainGrapher.setBounds(45, 41, 300, 300);

        domainYMaxField.setText("2");
        domainYMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                domainYMaxFieldFocusGained(evt);
            }
        });

        domainGrapherPanel.add(domainYMaxField);
        domainYMaxField.setBounds(3, 22, 40, 18);

        domainYMinField.setText("-2");
        domainYMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                domainYMinFieldFocusGained(evt);
            }
        });

        domainGrapherPanel.add(domainYMinField);
        domainYMinField.setBounds(3, 317, 40, 18);

        domainXMinField.setText("-2");
        domainXMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                domainXMinFieldFocusGained(evt);
            }
        });

        domainGrapherPanel.add(domainXMinField);
        domainXMinField.setBounds(45, 341, 40, 18);

        domainXMaxField.setText("2");
        domainXMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                domainXMaxFieldFocusGained(evt);
            }
        });

        domainGrapherPanel.add(domainXMaxField);
        domainXMaxField.setBounds(305, 341, 40, 18);

        domainDomainChoiceBox.setSelectedIndex(2);
        domainDomainChoiceBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                domainDomainChoiceBoxActionPerformed(evt);
            }
        });

        domainGrapherPanel.add(domainDomainChoiceBox);
        domainDomainChoiceBox.setBounds(45, 22, 205, 18);

        domainCursorLabel.setBackground(new java.awt.Color(255, 255, 255));
        domainCursorLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
        domainCursorLabel.setText("Cursor:");
        domainGrapherPanel.add(domainCursorLabel);
        domainCursorLabel.setBounds(100, 341, 38, 18);

        domainCursorLocateLabel.setText("invisible");
        domainGrapherPanel.add(domainCursorLocateLabel);
        domainCursorLocateLabel.setBounds(150, 341, 150, 18);

        domainCrossedAxesButton.setBackground(java.awt.Color.white);
        domainButtonGroup.add(domainCrossedAxesButton);
        domainCrossedAxesButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        domainCrossedAxesButton.setSelected(true);
        domainCrossedAxesButton.setText("Crossed");
        domainCrossedAxesButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        domainCrossedAxesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        domainCrossedAxesButton.setOpaque(false);
        domainCrossedAxesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                domainCrossedAxesButtonActionPerformed(evt);
            }
        });

        domainGrapherPanel.add(domainCrossedAxesButton);
        domainCrossedAxesButton.setBounds(210, 3, 56, 18);

        domainBoxedAxesButton.setBackground(java.awt.Color.white);
        domainButtonGroup.add(domainBoxedAxesButton);
        domainBoxedAxesButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        domainBoxedAxesButton.setText("Boxed axes");
        domainBoxedAxesButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        domainBoxedAxesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        domainBoxedAxesButton.setOpaque(false);
        domainBoxedAxesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                domainBoxedAxesButtonActionPerformed(evt);
            }
        });

        domainGrapherPanel.add(domainBoxedAxesButton);
        domainBoxedAxesButton.setBounds(273, 3, 82, 18);

        domainDefaultDomainButton.setFont(new java.awt.Font("Dialog", 1, 10));
        domainDefaultDomainButton.setText("Default Domain");
        domainDefaultDomainButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        domainDefaultDomainButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                domainDefaultDomainButtonMouseClicked(evt);
            }
        });

        domainGrapherPanel.add(domainDefaultDomainButton);
        domainDefaultDomainButton.setBounds(253, 22, 91, 18);

        shearToolPanel.add(domainGrapherPanel);
        domainGrapherPanel.setBounds(350, 0, 350, 363);

        phiGrapherPanel.setBackground(new java.awt.Color(204, 204, 204));
        phiGrapherPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        phiGrapherPanel.setLayout(null);

        phiGrapher.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        phiGrapher.setXAxisTitle("Re");
        phiGrapher.setXMax(1.0);
        phiGrapher.setXMin(-1.0);
        phiGrapher.setYAxisTitle("Im");
        phiGrapher.setYMax(1.0);
        phiGrapher.setYMin(-1.0);
        phiGrapher.setName("h\u00B1g graph");
        phiGrapher.setNumTraces(1);
        phiGrapher.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                phiGrapherMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                phiGrapherMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                phiGrapherMouseExited(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                phiGrapherMousePressed(evt);
            }
        });
        phiGrapher.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                phiGrapherMouseDragged(evt);
            }
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                phiGrapherMouseMoved(evt);
            }
        });
        phiGrapher.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                phiGrapherMouseWheelMoved(evt);
            }
        });

        phiGrapherPanel.add(phiGrapher);
        phiGrapher.setBounds(45, 41, 300, 300);

        phiYMaxField.setText("2");
        phiYMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                phiYMaxFieldFocusGained(evt);
            }
        });

        phiGrapherPanel.add(phiYMaxField);
        phiYMaxField.setBounds(3, 22, 40, 18);

        phiYMinField.setText("-2");
        phiYMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                phiYMinFieldFocusGained(evt);
            }
        });

        phiGrapherPanel.add(phiYMinField);
        phiYMinField.setBounds(3, 317, 40, 18);

        phiXMinField.setText("-2");
        phiXMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                phiXMinFieldFocusGained(evt);
            }
        });

        phiGrapherPanel.add(phiXMinField);
        phiXMinField.setBounds(45, 341, 40, 18);

        phiXMaxField.setText("2");
        phiXMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                phiXMaxFieldFocusGained(evt);
            }
        });

        phiGrapherPanel.add(phiXMaxField);
        phiXMaxField.setBounds(305, 341, 40, 18);

        phiDomainChoiceBox.setSelectedIndex(2);
        phiDomainChoiceBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                phiDomainChoiceBoxActionPerformed(evt);
            }
        });

        phiGrapherPanel.add(phiDomainChoiceBox);
        phiDomainChoiceBox.setBounds(45, 22, 205, 18);

        phiDefaultDomainButton.setFont(new java.awt.Font("LucidaSans", 1, 10));
        phiDefaultDomainButton.setLabel("Default Domain");
        phiDefaultDomainButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        phiDefaultDomainButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                phiDefaultDomainButtonMouseClicked(evt);
            }
        });

        phiGrapherPanel.add(phiDefaultDomainButton);
        phiDefaultDomainButton.setBounds(253, 22, 91, 18);

        phiCursorLabel.setBackground(new java.awt.Color(255, 255, 255));
        phiCursorLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
        phiCursorLabel.setText("Cursor:");
        phiGrapherPanel.add(phiCursorLabel);
        phiCursorLabel.setBounds(100, 341, 38, 18);

        phiCursorLocateLabel.setText("invisible");
        phiGrapherPanel.add(phiCursorLocateLabel);
        phiCursorLocateLabel.setBounds(150, 341, 150, 18);

        phiCrossedAxesButton.setBackground(java.awt.Color.white);
        phiButtonGroup.add(phiCrossedAxesButton);
        phiCrossedAxesButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        phiCrossedAxesButton.setSelected(true);
        phiCrossedAxesButton.setText("Crossed");
        phiCrossedAxesButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        phiCrossedAxesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        phiCrossedAxesButton.setOpaque(false);
        phiCrossedAxesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                phiCrossedAxesButtonActionPerformed(evt);
            }
        });

        phiGrapherPanel.add(phiCrossedAxesButton);
        phiCrossedAxesButton.setBounds(210, 3, 56, 18);

        phiBoxedAxesButton.setBackground(java.awt.Color.white);
        phiButtonGroup.add(phiBoxedAxesButton);
        phiBoxedAxesButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        phiBoxedAxesButton.setText("Boxed axes");
        phiBoxedAxesButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        phiBoxedAxesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        phiBoxedAxesButton.setOpaque(false);
        phiBoxedAxesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                phiBoxedAxesButtonActionPerformed(evt);
            }
        });

        phiGrapherPanel.add(phiBoxedAxesButton);
        phiBoxedAxesButton.setBounds(273, 3, 82, 18);

        phiGrapherLabel.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        phiGrapherLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        phiGrapherLabel.setText("h-g");
        phiGrapherPanel.add(phiGrapherLabel);
        phiGrapherLabel.setBounds(0, 175, 45, 20);

        shearToolPanel.add(phiGrapherPanel);
        phiGrapherPanel.setBounds(1, 363, 350, 363);

        funcGrapherPanel.setBackground(new java.awt.Color(204, 204, 204));
        funcGrapherPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        funcGrapherPanel.setLayout(null);

        funcGrapher.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        funcGrapher.setXAxisTitle("Re");
        funcGrapher.setXMax(1.0);
        funcGrapher.setXMin(-1.0);
        funcGrapher.setYAxisTitle("Im");
        funcGrapher.setYMax(1.0);
        funcGrapher.setYMin(-1.0);
        funcGrapher.setName("f(z) graph");
        funcGrapher.setNumTraces(1);
        funcGrapher.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                funcGrapherMouseWheelMoved(evt);
            }
        });
        funcGrapher.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                funcGrapherMousePressed(evt);
            }
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                funcGrapherMouseClicked(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                funcGrapherMouseExited(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                funcGrapherMouseEntered(evt);
            }
        });
        funcGrapher.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                funcGrapherMouseMoved(evt);
            }
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                funcGrapherMouseDragged(evt);
            }
        });

        funcGrapherPanel.add(funcGrapher);
        funcGrapher.setBounds(45, 41, 300, 300);

        funcYMaxField.setText("2");
        funcYMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                funcYMaxFieldFocusGained(evt);
            }
        });

        funcGrapherPanel.add(funcYMaxField);
        funcYMaxField.setBounds(3, 22, 40, 18);

        funcYMinField.setText("-2");
        funcYMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                funcYMinFieldFocusGained(evt);
            }
        });

        funcGrapherPanel.add(funcYMinField);
        funcYMinField.setBounds(3, 317, 40, 18);

        funcXMinField.setText("-2");
        funcXMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                funcXMinFieldFocusGained(evt);
            }
        });

        funcGrapherPanel.add(funcXMinField);
        funcXMinField.setBounds(45, 341, 40, 18);

        funcXMaxField.setText("2");
        funcXMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                funcXMaxFieldFocusGained(evt);
            }
        });

        funcGrapherPanel.add(funcXMaxField);
        funcXMaxField.setBounds(305, 341, 40, 18);

        funcDomainChoiceBox.setSelectedIndex(2);
        funcDomainChoiceBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                funcDomainChoiceBoxActionPerformed(evt);
            }
        });

        funcGrapherPanel.add(funcDomainChoiceBox);
        funcDomainChoiceBox.setBounds(45, 22, 205, 18);

        funcDefaultDomainButton.setFont(new java.awt.Font("LucidaSans", 1, 10));
        funcDefaultDomainButton.setLabel("Default Domain");
        funcDefaultDomainButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        funcDefaultDomainButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                funcDefaultDomainButtonMouseClicked(evt);
            }
        });

        funcGrapherPanel.add(funcDefaultDomainButton);
        funcDefaultDomainButton.setBounds(253, 22, 91, 18);

        funcCursorLabel.setBackground(new java.awt.Color(255, 255, 255));
        funcCursorLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
        funcCursorLabel.setText("Cursor:");
        funcGrapherPanel.add(funcCursorLabel);
        funcCursorLabel.setBounds(100, 341, 38, 18);

        funcCursorLocateLabel.setText("invisible");
        funcGrapherPanel.add(funcCursorLocateLabel);
        funcCursorLocateLabel.setBounds(150, 341, 150, 18);

        funcCrossedAxesButton.setBackground(java.awt.Color.white);
        funcButtonGroup.add(funcCrossedAxesButton);
        funcCrossedAxesButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        funcCrossedAxesButton.setSelected(true);
        funcCrossedAxesButton.setText("Crossed");
        funcCrossedAxesButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        funcCrossedAxesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        funcCrossedAxesButton.setOpaque(false);
        funcCrossedAxesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                funcCrossedAxesButtonActionPerformed(evt);
            }
        });

        funcGrapherPanel.add(funcCrossedAxesButton);
        funcCrossedAxesButton.setBounds(210, 3, 56, 18);

        funcBoxedAxesButton.setBackground(java.awt.Color.white);
        funcButtonGroup.add(funcBoxedAxesButton);
        funcBoxedAxesButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        funcBoxedAxesButton.setText("Boxed axes");
        funcBoxedAxesButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        funcBoxedAxesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        funcBoxedAxesButton.setOpaque(false);
        funcBoxedAxesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                funcBoxedAxesButtonActionPerformed(evt);
            }
        });

        funcGrapherPanel.add(funcBoxedAxesButton);
        funcBoxedAxesButton.setBounds(273, 3, 82, 18);

        funcGrapherLabel.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        funcGrapherLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        funcGrapherLabel.setText("f(z)");
        funcGrapherPanel.add(funcGrapherLabel);
        funcGrapherLabel.setBounds(0, 175, 45, 20);

        shearToolPanel.add(funcGrapherPanel);
        funcGrapherPanel.setBounds(350, 363, 350, 363);

        infoPanel.setBackground(new java.awt.Color(204, 204, 204));
        infoPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        infoPanel.setLayout(null);

        functionPanel.setBackground(java.awt.Color.white);
        functionPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        functionPanel.setOpaque(false);
        functionPanel.setLayout(null);

        functionChoiceBox.setBackground(new java.awt.Color(238, 238, 238));
        functionChoiceBox.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        functionChoiceBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                functionChoiceBoxActionPerformed(evt);
            }
        });

        functionPanel.add(functionChoiceBox);
        functionChoiceBox.setBounds(41, 3, 306, 18);

        clearAllButton.setFont(new java.awt.Font("LucidaSans", 1, 10));
        clearAllButton.setText("Clear");
        clearAllButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        clearAllButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                clearAllButtonMouseClicked(evt);
            }
        });

        functionPanel.add(clearAllButton);
        clearAllButton.setBounds(130, 145, 80, 18);

        phiField.setColumns(20);
        phiField.setRows(5);
        phiField.setText("z-z^2/2");
        phiField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                phiFieldFocusGained(evt);
            }
        });

        functionPanel.add(phiField);
        phiField.setBounds(41, 41, 306, 45);

        phiLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
        phiLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        phiLabel.setText("h-g= ");
        functionPanel.add(phiLabel);
        phiLabel.setBounds(2, 41, 39, 20);

        graphButton.setFont(new java.awt.Font("LucidaSans", 1, 10));
        graphButton.setText("Graph");
        graphButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        graphButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                graphButtonMouseClicked(evt);
            }
        });

        functionPanel.add(graphButton);
        graphButton.setBounds(41, 145, 80, 18);

        omegaLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
        omegaLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        functionPanel.add(omegaLabel);
        omegaLabel.setBounds(2, 90, 39, 20);

        omegaField.setColumns(20);
        omegaField.setRows(5);
        omegaField.setText("z");
        omegaField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                omegaFieldFocusGained(evt);
            }
        });

        functionPanel.add(omegaField);
        omegaField.setBounds(41, 90, 306, 45);

        errorLabel.setFont(new java.awt.Font("LucidaSans", 0, 10));
        errorLabel.setForeground(new java.awt.Color(204, 0, 0));
        errorLabel.setText("Problem with function(s). Probably not 1-1.");
        functionPanel.add(errorLabel);
        errorLabel.setBounds(43, 225, 210, 18);

        hAndGButtonGroup.add(phiMinusButton);
        phiMinusButton.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        phiMinusButton.setSelected(true);
        phiMinusButton.setText("h-g");
        phiMinusButton.setBorder(null);
        phiMinusButton.setFocusPainted(false);
        phiMinusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        phiMinusButton.setOpaque(false);
        phiMinusButton.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                phiMinusButtonItemStateChanged(evt);
            }
        });

        functionPanel.add(phiMinusButton);
        phiMinusButton.setBounds(41, 165, 65, 18);

        hAndGButtonGroup.add(phiPlusButton);
        phiPlusButton.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        phiPlusButton.setText("h+g");
        phiPlusButton.setBorder(null);
        phiPlusButton.setFocusPainted(false);
        phiPlusButton.setMargin(new java.awt.Insets(2, 0, 2, 0));
        phiPlusButton.setOpaque(false);
        phiPlusButton.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                phiPlusButtonItemStateChanged(evt);
            }
        });

        functionPanel.add(phiPlusButton);
        phiPlusButton.setBounds(41, 185, 65, 18);

        numInteriorCirclesLabel.setFont(new java.awt.Font("LucidaSans", 0, 10));
        numInteriorCirclesLabel.setText("Interior circles:");
        functionPanel.add(numInteriorCirclesLabel);
        numInteriorCirclesLabel.setBounds(232, 145, 75, 18);

        numInteriorCirclesField.setText("9");
        numInteriorCirclesField.setFont(new java.awt.Font("LucidaSans", 0, 10));
        functionPanel.add(numInteriorCirclesField);
        numInteriorCirclesField.setBounds(307, 145, 40, 18);

        numRaysLabel.setFont(new java.awt.Font("LucidaSans", 0, 10));
        numRaysLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        numRaysLabel.setText("Rays:");
        functionPanel.add(numRaysLabel);
        numRaysLabel.setBounds(277, 165, 30, 18);

        numRaysField.setText("16");
        numRaysField.setFont(new java.awt.Font("LucidaSans", 0, 10));
        functionPanel.add(numRaysField);
        numRaysField.setBounds(307, 165, 40, 18);

        radiusMaxLabel.setFont(new java.awt.Font("LucidaSans", 0, 10));
        radiusMaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        radiusMaxLabel.setText("Outer radius:");
        functionPanel.add(radiusMaxLabel);
        radiusMaxLabel.setBounds(41, 205, 65, 18);

        radiusMaxField.setText("1.0");
        radiusMaxField.setFont(new java.awt.Font("LucidaSans", 0, 10));
        functionPanel.add(radiusMaxField);
        radiusMaxField.setBounds(106, 205, 40, 18);

        preSetFuncBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Pre-set functions", "h-g=z-z^2/2,   w=z ", "Item 2", "Item 3", "Item 4" }));
        preSetFuncBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                preSetFuncBoxItemStateChanged(evt);
            }
        });

        functionPanel.add(preSetFuncBox);
        preSetFuncBox.setBounds(80, 22, 267, 18);

        numPointsPerCircleLabel.setFont(new java.awt.Font("LucidaSans", 0, 10));
        numPointsPerCircleLabel.setText("# points per circle:");
        functionPanel.add(numPointsPerCircleLabel);
        numPointsPerCircleLabel.setBounds(217, 185, 90, 18);

        numPointsPerCircleField.setText("150");
        numPointsPerCircleField.setFont(new java.awt.Font("LucidaSans", 0, 10));
        functionPanel.add(numPointsPerCircleField);
        numPointsPerCircleField.setBounds(307, 185, 40, 18);

        numPointsPerRayLabel.setFont(new java.awt.Font("LucidaSans", 0, 10));
        numPointsPerRayLabel.setText("# points per ray:");
        functionPanel.add(numPointsPerRayLabel);
        numPointsPerRayLabel.setBounds(227, 205, 80, 18);

        numPointsPerRayField.setText("50");
        numPointsPerRayField.setFont(new java.awt.Font("LucidaSans", 0, 10));
        functionPanel.add(numPointsPerRayField);
        numPointsPerRayField.setBounds(307, 205, 40, 18);

        infoPanel.add(functionPanel);
        functionPanel.setBounds(0, 0, 350, 245);

        zoomErrorMessagePanel.setBackground(new java.awt.Color(204, 204, 204));
        zoomErrorMessagePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        zoomErrorMessagePanel.setOpaque(false);
        zoomErrorMessagePanel.setLayout(null);

        zoomErrorMessageLabel.setFont(new java.awt.Font("LucidaSans", 1, 12));
        zoomErrorMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        zoomErrorMessageLabel.setText("Zoom capabilities not available when sketching");
        zoomErrorMessageLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        zoomErrorMessagePanel.add(zoomErrorMessageLabel);
        zoomErrorMessageLabel.setBounds(1, 28, 348, 20);

        zoomPanel.setOpaque(false);
        zoomPanel.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                zoomPanelPropertyChange(evt);
            }
        });

        zoomErrorMessagePanel.add(zoomPanel);
        zoomPanel.setBounds(0, 0, 350, 80);

        infoPanel.add(zoomErrorMessagePanel);
        zoomErrorMessagePanel.setBounds(0, 283, 350, 80);

        blankPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        blankPanel.setOpaque(false);
        blankPanel.setLayout(null);

        blankPanelLabel.setFont(new java.awt.Font("Dialog", 0, 10));
        blankPanelLabel.setText("jLabel1");
        blankPanel.add(blankPanelLabel);
        blankPanelLabel.setBounds(10, 10, 320, 13);

        infoPanel.add(blankPanel);
        blankPanel.setBounds(0, 245, 350, 38);

        shearToolPanel.add(infoPanel);
        infoPanel.setBounds(1, 0, 350, 363);

        getContentPane().add(shearToolPanel);
        shearToolPanel.setBounds(0, 0, 700, 726);

    }//GEN-END:initComponents

/**
 * A slider move only replots. Any other property change updates the field that the function box
 * will write into.
 */
private void zoomPanelPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_zoomPanelPropertyChange
    if (evt.getPropertyName().equals("zoomSliderHasMoved"))
    {
        currentGrapher.plotData();
    }
    else
    {
        focusField = zoomPanel.getFocusField();
    }
}//GEN-LAST:event_zoomPanelPropertyChange

private void domainDefaultDomainButtonMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_domainDefaultDomainButtonMouseClicked
    domainDomainChoiceBox.putDomainRangeVals();
    domainGrapher.plotData();
}//GEN-LAST:event_domainDefaultDomainButtonMouseClicked

private void domainGrapherMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_domainGrapherMouseClicked
    if ((!phiHasError) && (!omegaHasError))
    {
        grapherMouseClicked(evt);
    }
}//GEN-LAST:event_domainGrapherMouseClicked

private void domainGrapherMouseWheelMoved(java.awt.event.MouseWheelEvent evt) {//GEN-FIRST:event_domainGrapherMouseWheelMoved
    mouseWheelMoved(evt);
}//GEN-LAST:event_domainGrapherMouseWheelMoved

private void funcGrapherMouseWheelMoved(java.awt.event.MouseWheelEvent evt) {//GEN-FIRST:event_funcGrapherMouseWheelMoved
    mouseWheelMoved(evt);
}//GEN-LAST:event_funcGrapherMouseWheelMoved

private void phiGrapherMouseWheelMoved(java.awt.event.MouseWheelEvent evt) {//GEN-FIRST:event_phiGrapherMouseWheelMoved
    mouseWheelMoved(evt);
}//GEN-LAST:event_phiGrapherMouseWheelMoved

private void omegaFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_omegaFieldFocusGained
    focusField = (FunctionFieldWithWrapping)evt.getSource();
}//GEN-LAST:event_omegaFieldFocusGained

/**
 * Both axis buttons share this logic. Style 1 means crossed and style 2 means boxed.
 */
private void funcBoxedAxesButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_funcBoxedAxesButtonActionPerformed
    if (funcCrossedAxesButton.isSelected())
    {
        funcGrapher.setAxesStyle(1);
    }
    else
    {
        funcGrapher.setAxesStyle(2);
    }
    funcGrapher.plotData();
}//GEN-LAST:event_funcBoxedAxesButtonActionPerformed

private void funcCrossedAxesButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_funcCrossedAxesButtonActionPerformed
    if (funcCrossedAxesButton.isSelected())
    {
        funcGrapher.setAxesStyle(1);
    }
    else
    {
        funcGrapher.setAxesStyle(2);
    }
    funcGrapher.plotData();
}//GEN-LAST:event_funcCrossedAxesButtonActionPerformed

private void funcDefaultDomainButtonMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_funcDefaultDomainButtonMouseClicked
    funcDomainChoiceBox.putDomainRangeVals();
    funcGrapher.plotData();
}//GEN-LAST:event_funcDefaultDomainButtonMouseClicked

private void funcDomainChoiceBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_funcDomainChoiceBoxActionPerformed
    funcDomainChoiceBox.putDomainRangeVals();
    funcGrapher.plotData();
}//GEN-LAST:event_funcDomainChoiceBoxActionPerformed

private void funcXMaxFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_funcXMaxFieldFocusGained
    focusField = (DoubleField)evt.getSource();
}//GEN-LAST:event_funcXMaxFieldFocusGained

private void funcXMinFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_funcXMinFieldFocusGained
    focusField = (DoubleField)evt.getSource();
}//GEN-LAST:event_funcXMinFieldFocusGained

private void funcYMinFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_funcYMinFieldFocusGained
    focusField = (DoubleField)evt.getSource();
}//GEN-LAST:event_funcYMinFieldFocusGained

private void funcYMaxFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_funcYMaxFieldFocusGained
    focusField = (DoubleField)evt.getSource();
}//GEN-LAST:event_funcYMaxFieldFocusGained

private void funcGrapherMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_funcGrapherMouseExited
    componentIsFocused = false;
    funcCursorLocateLabel.setVisible(false);
}//GEN-LAST:event_funcGrapherMouseExited

private void funcGrapherMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_funcGrapherMouseEntered
    // Entering a grapher makes it the zoom target and the current grapher.
    componentIsFocused = funcGrapher.requestFocusInWindow();
    funcCursorLocateLabel.setCursorLocation(funcGrapher.getXVal(evt.getX()),funcGrapher.getYVal(evt.getY()));
    funcCursorLocateLabel.setVisible(true);
    zoomPanel.register(funcGrapher);
    currentGrapher = funcGrapher;
    currentDomainRange = funcDomainRange;
}//GEN-LAST:event_funcGrapherMouseEntered

private void funcGrapherMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_funcGrapherMouseClicked
    clearLabels();
    if ((!phiHasError) && (!omegaHasError))
    {
        grapherMouseClicked(evt);
    }
}//GEN-LAST:event_funcGrapherMouseClicked

private void funcGrapherMouseMoved(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_funcGrapherMouseMoved
    funcCursorLocateLabel.setCursorLocation(funcGrapher.getXVal(evt.getX()),funcGrapher.getYVal(evt.getY()));
}//GEN-LAST:event_funcGrapherMouseMoved

private void phiFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_phiFieldFocusGained
    focusField = (FunctionFieldWithWrapping)evt.getSource();
}//GEN-LAST:event_phiFieldFocusGained

private void phiDefaultDomainButtonMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_phiDefaultDomainButtonMouseClicked
    phiDomainChoiceBox.putDomainRangeVals();
    phiGrapher.plotData();
}//GEN-LAST:event_phiDefaultDomainButtonMouseClicked

private void phiGrapherMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_phiGrapherMouseClicked
    if ((!phiHasError) && (!omegaHasError))
    {
        grapherMouseClicked(evt);
    }
}//GEN-LAST:event_phiGrapherMouseClicked

private void domainBoxedAxesButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_domainBoxedAxesButtonActionPerformed
    if (domainCrossedAxesButton.isSelected())
    {
        domainGrapher.setAxesStyle(1);
    }
    else
    {
        domainGrapher.setAxesStyle(2);
    }
    domainGrapher.plotData();
}//GEN-LAST:event_domainBoxedAxesButtonActionPerformed

private void domainCrossedAxesButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_domainCrossedAxesButtonActionPerformed
    if (domainCrossedAxesButton.isSelected())
    {
        domainGrapher.setAxesStyle(1);
    }
    else
    {
        domainGrapher.setAxesStyle(2);
    }
    domainGrapher.plotData();
}//GEN-LAST:event_domainCrossedAxesButtonActionPerformed

private void phiBoxedAxesButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_phiBoxedAxesButtonActionPerformed
    if (phiCrossedAxesButton.isSelected())
    {
        phiGrapher.setAxesStyle(1);
    }
    else
    {
        phiGrapher.setAxesStyle(2);
    }
    phiGrapher.plotData();
}//GEN-LAST:event_phiBoxedAxesButtonActionPerformed

private void phiCrossedAxesButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_phiCrossedAxesButtonActionPerformed
    if (phiCrossedAxesButton.isSelected())
    {
        phiGrapher.setAxesStyle(1);
    }
    else
    {
        phiGrapher.setAxesStyle(2);
    }
    phiGrapher.plotData();
}//GEN-LAST:event_phiCrossedAxesButtonActionPerformed

private void phiDomainChoiceBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_phiDomainChoiceBoxActionPerformed
    phiDomainChoiceBox.putDomainRangeVals();
    phiGrapher.plotData();
}//GEN-LAST:event_phiDomainChoiceBoxActionPerformed

private void domainDomainChoiceBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_domainDomainChoiceBoxActionPerformed
    domainDomainChoiceBox.putDomainRangeVals();
    domainGrapher.plotData();
}//GEN-LAST:event_domainDomainChoiceBoxActionPerformed

private void domainGrapherMouseReleased(java.awt.event.MouseEvent evt) {}

/**
 * Resets every grid to the default counts and radius. Only the domain and phi grids are rebuilt
 * here, and the flag is cleared.
 */
private void clearAllButtonMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_clearAllButtonMouseClicked
    clearLabels();
    domainGrapher.plotData(domainPGrid);
    phiGrapher.setNumTraces(0);
    phiGrapher.plotData();
    funcGrapher.setNumTraces(0);
    funcGrapher.plotData();
    numInteriorCirclesField.setText("9");
    numInteriorCircles = 9;
    tempNumInteriorCircles = 9;
    numRaysField.setText("16");
    numRays = 16;
    tempNumRays = 16;
    radiusMaxField.setText(""+defaultRadiusMax);
    radiusMax = defaultRadiusMax;
    tempRadiusMax = defaultRadiusMax;
    phiField.setText("");
    omegaField.setText("");
    hasPGridInputChanged = false;
    domainPGrid.setNumCircles(numInteriorCircles+1);
    domainPGrid.setNumRays(numRays);
    domainPGrid.setThetaMin(thetaMin);
    domainPGrid.setThetaMax(thetaMax);
    domainPGrid.setRadiusMax(radiusMax);
    domainPGrid.setCenterX(centerX);
    domainPGrid.setCenterY(centerY);
    phiPGrid.setNumCircles(numInteriorCircles+1);
    phiPGrid.setNumRays(numRays);
    phiPGrid.setThetaMin(thetaMin);
    phiPGrid.setThetaMax(thetaMax);
    phiPGrid.setRadiusMax(radiusMax);
    phiPGrid.setCenterX(centerX);
    phiPGrid.setCenterY(centerY);
    funcPGrid.setNumCircles(numInteriorCircles+1);
    funcPGrid.setNumRays(numRays);
    funcPGrid.setThetaMin(thetaMin);
    funcPGrid.setThetaMax(thetaMax);
    funcPGrid.setRadiusMax(radiusMax);
    funcPGrid.setCenterX(centerX);
    funcPGrid.setCenterY(centerY);
    hPGrid.setNumCircles(numInteriorCircles+1);
    hPGrid.setNumRays(numRays);
    hPGrid.setThetaMin(thetaMin);
    hPGrid.setThetaMax(thetaMax);
    hPGrid.setRadiusMax(radiusMax);
    hPGrid.setCenterX(centerX);
    hPGrid.setCenterY(centerY);
    errorLabel.setVisible(false);
    domainPGrid.createData();
    phiPGrid.createData();
}//GEN-LAST:event_clearAllButtonMouseClicked

/**
 * The grids are rebuilt only when their settings changed. The derivative of phi is computed before
 * the parsers are passed to the integrand objects that use it.
 */
private void graphButtonMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_graphButtonMouseClicked
    clearLabels();
    stuffHasBeenGraphed = false;
    if (isXYInputsGood() && isInputInfoGood())
    {
        if (hasPGridInputChanged == true)
        {
            domainPGrid.createData();
            phiPGrid.createData();
            funcPGrid.createData();
            hPGrid.createData();
            hasPGridInputChanged = false;
        }
        domainGrapher.plotData();
        if ((phiField.hasError()==false) && (omegaField.hasError()==false))
        {
            phiField.getParser().computeDeriv();
            hMinusGRadiusFunc.setPhiParser(phiField.getParser());
            hPlusGRadiusFunc.setPhiParser(phiField.getParser());
            hMinusGRadiusFunc.setOmegaParser(omegaField.getParser());
            hPlusGRadiusFunc.setOmegaParser(omegaField.getParser());
            hMinusGThetaFunc.setPhiParser(phiField.getParser());
            hPlusGThetaFunc.setPhiParser(phiField.getParser());
            hMinusGThetaFunc.setOmegaParser(omegaField.getParser());
            hPlusGThetaFunc.setOmegaParser(omegaField.getParser());
            // createData depends on the parsers set just above.
            createData();
            phiGrapher.setNumTraces(1);
            funcGrapher.setNumTraces(1);
            phiGrapher.plotData(phiPGrid);
            funcGrapher.plotData(funcPGrid);
            stuffHasBeenGraphed = true;
        }
    }
}//GEN-LAST:event_graphButtonMouseClicked

private void phiXMaxFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_phiXMaxFieldFocusGained
    focusField = (DoubleField)evt.getSource();
}//GEN-LAST:event_phiXMaxFieldFocusGained

private void phiXMinFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_phiXMinFieldFocusGained
    focusField = (DoubleField)evt.getSource();
}//GEN-LAST:event_phiXMinFieldFocusGained

private void phiYMinFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_phiYMinFieldFocusGained
    focusField = (DoubleField)evt.getSource();
}//GEN-LAST:event_phiYMinFieldFocusGained

private void phiYMaxFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_phiYMaxFieldFocusGained
    focusField = (DoubleField)evt.getSource();
}//GEN-LAST:event_phiYMaxFieldFocusGained

private void domainXMaxFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_domainXMaxFieldFocusGained
    focusField = (DoubleField)evt.getSource();
}//GEN-LAST:event_domainXMaxFieldFocusGained

private void domainXMinFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_domainXMinFieldFocusGained
    focusField = (DoubleField)evt.getSource();
}//GEN-LAST:event_domainXMinFieldFocusGained

private void domainYMinFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_domainYMinFieldFocusGained
    focusField = (DoubleField)evt.getSource();
}//GEN-LAST:event_domainYMinFieldFocusGained

private void domainYMaxFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_domainYMaxFieldFocusGained
    focusField = (DoubleField)evt.getSource();
}//GEN-LAST:event_domainYMaxFieldFocusGained

/**
 * Writes the chosen function into whichever field last gained focus.
 */
private void functionChoiceBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_functionChoiceBoxActionPerformed
    functionChoiceBox.setFunctionString(focusField);
}//GEN-LAST:event_functionChoiceBoxActionPerformed

private void phiGrapherMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_phiGrapherMouseExited
    componentIsFocused = false;
    phiCursorLocateLabel.setVisible(false);
}//GEN-LAST:event_phiGrapherMouseExited

private void phiGrapherMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_phiGrapherMouseEntered
    componentIsFocused = phiGrapher.requestFocusInWindow();
    phiCursorLocateLabel.setCursorLocation(phiGrapher.getXVal(evt.getX()),phiGrapher.getYVal(evt.getY()));
    phiCursorLocateLabel.setVisible(true);
    zoomPanel.register(phiGrapher);
    currentGrapher = phiGrapher;
    currentDomainRange = phiDomainRange;
}//GEN-LAST:event_phiGrapherMouseEntered

private void phiGrapherMouseMoved(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_phiGrapherMouseMoved
    phiCursorLocateLabel.setCursorLocation(phiGrapher.getXVal(evt.getX()),phiGrapher.getYVal(evt.getY()));
}//GEN-LAST:event_phiGrapherMouseMoved

private void domainGrapherMouseDragged(java.awt.event.MouseEvent evt)
{//GEN-FIRST:event_domainGrapherMouseDragged
    domainGrapher.mouseDragged(evt);
    domainGrapher.plotData();
}//GEN-LAST:event_domainGrapherMouseDragged

private void domainGrapherMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_domainGrapherMousePressed
    domainGrapher.mousePressed(evt);
}//GEN-LAST:event_domainGrapherMousePressed

private void domainGrapherMouseMoved(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_domainGrapherMouseMoved
    cursorX = domainGrapher.getXVal(evt.getX());
    cursorY = domainGrapher.getYVal(evt.getY());
    domainCursorLocateLabel.setCursorLocation(cursorX,cursorY);
}//GEN-LAST:event_domainGrapherMouseMoved

private void domainGrapherMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_domainGrapherMouseExited
    componentIsFocused = false;
    domainCursorLocateLabel.setVisible(false);
}//GEN-LAST:event_domainGrapherMouseExited

private void domainGrapherMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_domainGrapherMouseEntered
    zoomPanel.register(domainGrapher);
    currentGrapher = domainGrapher;
    currentDomainRange = domainDomainRange;
    componentIsFocused = domainGrapher.requestFocusInWindow();
    domainCursorLocateLabel.setCursorLocation(domainGrapher.getXVal(evt.getX()),domainGrapher.getYVal(evt.getY()));
    domainCursorLocateLabel.setVisible(true);
}//GEN-LAST:event_domainGrapherMouseEntered

/**
 * In a button group, the deselected button also fires an item event. Toggling to h+g therefore
 * runs this recompute as well, while the h+g handler only changes labels.
 */
private void phiMinusButtonItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_phiMinusButtonItemStateChanged
    if (stuffHasBeenGraphed)
    {
        createData();
        phiGrapher.plotData();
        funcGrapher.plotData();
    }
    if (phiMinusButton.isSelected()==true)
    {
        phiLabel.setText("h-g=");
        phiGrapherLabel.setText("h-g");
    }
}//GEN-LAST:event_phiMinusButtonItemStateChanged

private void funcGrapherMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_funcGrapherMousePressed
    funcGrapher.mousePressed(evt);
}//GEN-LAST:event_funcGrapherMousePressed

private void funcGrapherMouseDragged(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_funcGrapherMouseDragged
    funcGrapher.mouseDragged(evt);
    funcGrapher.plotData();
}//GEN-LAST:event_funcGrapherMouseDragged

private void phiGrapherMouseDragged(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_phiGrapherMouseDragged
    phiGrapher.mouseDragged(evt);
    phiGrapher.plotData();
}//GEN-LAST:event_phiGrapherMouseDragged

private void phiGrapherMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_phiGrapherMousePressed
    phiGrapher.mousePressed(evt);
}//GEN-LAST:event_phiGrapherMousePressed

private void phiPlusButtonItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_phiPlusButtonItemStateChanged
    if (phiPlusButton.isSelected()==true)
    {
        phiLabel.setText("h+g=");
        phiGrapherLabel.setText("h+g");
    }
}//GEN-LAST:event_phiPlusButtonItemStateChanged

/**
 * These indices follow the order of preSetFuncString set in initStuff. Cases with a pole at z = 1
 * use an outer radius just below 1.
 */
private void preSetFuncBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_preSetFuncBoxItemStateChanged
    switch (preSetFuncBox.getSelectedIndex())
    {
        case 0:
            break;
        case 1: // h-g = z-z^2/2  omega = z
            phiField.setText("z-z^2/2");
            omegaField.setText("z");
            phiMinusButton.setSelected(true);
            radiusMaxField.setDoubleText(1.0);
            break;
        case 2: // h-g=z  omega=-z
            phiField.setText("z");
            omegaField.setText("-z");
            phiMinusButton.setSelected(true);
            radiusMaxField.setDoubleText(1.0);
            break;
        case 3: // h-g = z-z^3/3   omega=z^2
            phiField.setText("z-z^3/3");
            omegaField.setText("z^2");
            phiMinusButton.setSelected(true);
            radiusMaxField.setDoubleText(1.0);
            break;
        case 4: // h-g=z/(1-z)^2    omega(z) = z
            phiField.setText("z/(1-z)^2");
            omegaField.setText("z");
            phiMinusButton.setSelected(true);
            radiusMaxField.setDoubleText(0.999);
            break;
        case 5: // h-g=z/(1-z)   omega = z
            phiField.setText("z/(1-z)");
            omegaField.setText("z");
            phiMinusButton.setSelected(true);
            radiusMaxField.setDoubleText(0.999);
            break;
        case 6: // h+g=z/(1-z)   omega = -z
            phiField.setText("z/(1-z)");
            omegaField.setText("-z");
            phiPlusButton.setSelected(true);
            radiusMaxField.setDoubleText(0.999);
            break;
        case 7: // h-g=1/2*log((1+z)/(1-z)),  omega = -z^2
            phiField.setText("1/2*log((1+z)/(1-z))");
            omegaField.setText("-z^2");
            phiMinusButton.setSelected(true);
            radiusMaxField.setDoubleText(0.9);
            break;
        case 8: // h-g = 1/2*log((1+z+z^2)/(1-2z+z^2)),  omega=-z
            phiField.setText("1/2*log((1+z+z^2)/(1-2z+z^2))");
            omegaField.setText("-z");
            phiMinusButton.setSelected(true);
            radiusMaxField.setDoubleText(0.99);
            break;
    }
}//GEN-LAST:event_preSetFuncBoxItemStateChanged

    /**
     * Copies each valid axis limit into its range array and its grapher. Invalid fields are
     * skipped, and the method returns false.
     */
    private boolean isXYInputsGood()
    {
        boolean noProblems = true;
        if (domainXMinField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            domainDomainRange[0] = domainXMinField.getDoubleVal();
            domainGrapher.setXMin(domainDomainRange[0]);
        }
        if (domainXMaxField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            domainDomainRange[1] = domainXMaxField.getDoubleVal();
            domainGrapher.setXMax(domainDomainRange[1]);
        }
        if (domainYMinField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            domainDomainRange[2] = domainYMinField.getDoubleVal();
            domainGrapher.setYMin(domainDomainRange[2]);
        }
        if (domainYMaxField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            domainDomainRange[3] = domainYMaxField.getDoubleVal();
            domainGrapher.setYMax(domainDomainRange[3]);
        }

        if (phiXMinField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            phiDomainRange[0] = phiXMinField.getDoubleVal();
            phiGrapher.setXMin(phiDomainRange[0]);
        }
        if (phiXMaxField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            phiDomainRange[1] = phiXMaxField.getDoubleVal();
            phiGrapher.setXMax(phiDomainRange[1]);
        }
        if (phiYMinField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            phiDomainRange[2] = phiYMinField.getDoubleVal();
            phiGrapher.setYMin(phiDomainRange[2]);
        }
        if (phiYMaxField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            phiDomainRange[3] = phiYMaxField.getDoubleVal();
            phiGrapher.setYMax(phiDomainRange[3]);
        }

        if (funcXMinField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            funcDomainRange[0] = funcXMinField.getDoubleVal();
            funcGrapher.setXMin(funcDomainRange[0]);
        }
        if (funcXMaxField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            funcDomainRange[1] = funcXMaxField.getDoubleVal();
            funcGrapher.setXMax(funcDomainRange[1]);
        }
        if (funcYMinField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            funcDomainRange[2] = funcYMinField.getDoubleVal();
            funcGrapher.setYMin(funcDomainRange[2]);
        }
        if (funcYMaxField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            funcDomainRange[3] = funcYMaxField.getDoubleVal();
            funcGrapher.setYMax(funcDomainRange[3]);
        }
        return noProblems;
    }
    
    /**
     * Builds the h grid (hPGrid) by solving ODEs outward along each ray, then around each circle.
     * Rays are solved first because a cubic spline fitted to ray 0 supplies the starting point of
     * every circle at angle thetaMin. If ray 0 fails only at its last point, the circles start at
     * a shifted angle; circleOffsetDueToError counts how many circle steps they were moved.
     */
    private void createFuncDataWithCircleOffset()
    {
        double circleDeltaTheta = 0.0;
        int errorStepNum = 0;
        int circleOffsetDueToError = 0;
        // With the defaults, deltaTheta = 2π/16 and deltaRadius = 1.0/(9+1) = 0.1. Interior circle
        // i then sits at radius 0.1·i, and the outer circle sits at radiusMax.
        deltaTheta = (thetaMax-thetaMin)/numRays;
        deltaRadius = radiusMax/(numInteriorCircles+1);
        // The circle step divides by numCirclePoints-1, so with 150 points the step is 2π/149 and
        // the last sample lands on thetaMax.
        circleDeltaTheta = (thetaMax-thetaMin)/(numCirclePoints-1);
        if (phiMinusButton.isSelected()==true)
        {
            mySolver.setFunc(hMinusGRadiusFunc);
        }
        else
        {
            mySolver.setFunc(hPlusGRadiusFunc);
        }
        // The ray step is radiusMax/(numRayPoints-1), so 50 points with radius 1 give h = 1/49 and
        // the last sample lands on radiusMax.
        mySolver.setNumPoints(numRayPoints);
        mySolver.setH(radiusMax/(numRayPoints-1));
        mySolver.setFinalT(radiusMax);
        // Every ray starts at the grid centre with t = 0. The ray integrands are set to thetaMin
        // before solving ray 0.
        initialY[0] = centerX;
        initialY[1] = centerY;
        mySolver.setInitialT(0.0);
        mySolver.setInitialY(initialY);
        hMinusGRadiusFunc.setTheta(thetaMin);
        hPlusGRadiusFunc.setTheta(thetaMin);
        mySolver.solveODEWithErrorChecking();
        hPGrid.getRays(0).setDataX(mySolver.getYVals(0));
        hPGrid.getRays(0).setDataY(mySolver.getYVals(1));
        if (mySolver.hasError())
        {
            errorStepNum = mySolver.getErrorStepNum();
            // A failure before the last ray point is reported as a problem with the functions. A
            // failure at the last point (radius = radiusMax) is treated as a boundary issue and
            // patched by dealWithErrors.
            if (errorStepNum<(numRayPoints-1))
            {
                errorLabel.setText("Problem with function(s). Probably not 1-1.");
                errorLabel.setVisible(true);
                omegaField.setBackground(omegaField.getErrorColor());
                phiField.setBackground(phiField.getErrorColor());
            }
            else
            {
                if (phiMinusButton.isSelected()==true)
                {
                    dealWithErrors(errorStepNum,numRayPoints,radiusMax/(numRayPoints-1),0.0,hPGrid.getRays(0).getDataX(),hPGrid.getRays(0).getDataY(),hMinusGRadiusFunc);
                }
                else
                {
                    dealWithErrors(errorStepNum,numRayPoints,radiusMax/(numRayPoints-1),0.0,hPGrid.getRays(0).getDataX(),hPGrid.getRays(0).getDataY(),hPlusGRadiusFunc);
                }
                // The start angle is advanced one circle step at a time until the solver succeeds
                // along the ray, but never past numCirclePoints-1 steps. The angle that succeeds
                // becomes the start of all circles.
                while ((mySolver.hasError()==true) && (circleOffsetDueToError<numCirclePoints-1))
                {
                    circleOffsetDueToError++;
                    hMinusGRadiusFunc.setTheta(thetaMin+circleOffsetDueToError*circleDeltaTheta);
                    hPlusGRadiusFunc.setTheta(thetaMin+circleOffsetDueToError*circleDeltaTheta);
                    mySolver.solveODEWithErrorChecking();
                }
                // This test uses >=, while the loop above stops at numCirclePoints-1.
                if (circleOffsetDueToError>=numCirclePoints)
                {
                    errorLabel.setText("Significant problems on boundary");
                    omegaField.setBackground(omegaField.getErrorColor());
                    phiField.setBackground(phiField.getErrorColor());
                }
            }
        }
        // The spline is fitted to the ray data the solver holds now. After a shifted retry that is
        // the ray at the offset angle, not ray 0.
        approxX.setDataX(mySolver.getTVals());
        approxX.setDataY(mySolver.getYVals(0));
        approxX.setNumPoints(numRayPoints);
        approxX.findCoeffs();
        approxX.evalFunc(radiusMax);
        approxY.setDataX(mySolver.getTVals());
        approxY.setDataY(mySolver.getYVals(1));
        approxY.setNumPoints(numRayPoints);
        approxY.findCoeffs();
        // Ray 0 is already done, so this loop covers rays 1 to numRays-1 at thetaMin +
        // i·deltaTheta.
        for (int i=1;i<=numRays-1;i++)
        {
            hMinusGRadiusFunc.setTheta(thetaMin+ (double)i*deltaTheta);
            hPlusGRadiusFunc.setTheta(thetaMin+ (double)i*deltaTheta);
            mySolver.solveODEWithErrorChecking();
            hPGrid.getRays(i).setDataX(mySolver.getYVals(0));
            hPGrid.getRays(i).setDataY(mySolver.getYVals(1));
            if (mySolver.hasError())
            {
                errorStepNum = mySolver.getErrorStepNum();
                if (errorStepNum<(numRayPoints-1))
                {
                    errorLabel.setText("Problem with function. Probably not 1-1.");
                    errorLabel.setVisible(true);
                    omegaField.setBackground(omegaField.getErrorColor());
                    phiField.setBackground(phiField.getErrorColor());
                }
                else
                {
                    if (phiMinusButton.isSelected()==true)
                    {
                        dealWithErrors(errorStepNum,numRayPoints,radiusMax/(numRayPoints-1),0.0,hPGrid.getRays(i).getDataX(),hPGrid.getRays(i).getDataY(),hMinusGRadiusFunc);
                    }
                    else
                    {
                        dealWithErrors(errorStepNum,numRayPoints,radiusMax/(numRayPoints-1),0.0,hPGrid.getRays(i).getDataX(),hPGrid.getRays(i).getDataY(),hPlusGRadiusFunc);
                    }
                }
            }
        }
        if (phiMinusButton.isSelected()==true)
        {
            mySolver.setFunc(hMinusGThetaFunc);
        }
        else
        {
            mySolver.setFunc(hPlusGThetaFunc);
        }
        // The circles are solved forward from the shifted start angle, so only
        // numCirclePoints-circleOffsetDueToError samples are produced.
        mySolver.setNumPoints(numCirclePoints-circleOffsetDueToError);
        mySolver.setH(circleDeltaTheta);
        mySolver.setInitialT(thetaMin+circleOffsetDueToError*circleDeltaTheta);
        mySolver.setFinalT(thetaMax);
        // Interior circle i is stored at index i-1. Index numInteriorCircles is reserved for the
        // outer circle at radiusMax.
        for (int i=1;i<=numInteriorCircles;i++)
        {
            hMinusGThetaFunc.setR(i*deltaRadius);
            hPlusGThetaFunc.setR(i*deltaRadius);
            // The circle starting point is read from the ray splines at the circle's radius.
            initialY[0] = approxX.evalFunc(i*deltaRadius);
            initialY[1] = approxY.evalFunc(i*deltaRadius);
            mySolver.solveODEWithErrorChecking(initialY);
            if (mySolver.hasError())
            {
                errorLabel.setText("Problem with function. Probably not 1-1.");
                errorLabel.setVisible(true);
                omegaField.setBackground(omegaField.getErrorColor());
                phiField.setBackground(phiField.getErrorColor());
            }
            else if (circleOffsetDueToError==0)
            {
                hPGrid.getCircles(i-1).setDataX(mySolver.getYVals(0));
                hPGrid.getCircles(i-1).setDataY(mySolver.getYVals(1));
            }
            else
            {
                // Forward results fill indices offset to numCirclePoints-1. Solver sample k maps
                // to grid index k+offset.
                for (int j=circleOffsetDueToError;j<=numCirclePoints-1;j++)
                {
                    hPGrid.getCircles(i-1).setDataX(j,mySolver.getYVals(0)[j-circleOffsetDueToError]);
                    hPGrid.getCircles(i-1).setDataY(j,mySolver.getYVals(1)[j-circleOffsetDueToError]);
                }
                // Solves backward from the first forward point to thetaMin, using a negative step
                // and offset+1 samples.
                initialY[0] = hPGrid.getCircles(i-1).getDataX(circleOffsetDueToError);
                initialY[1] = hPGrid.getCircles(i-1).getDataY(circleOffsetDueToError);
                mySolver.setNumPoints(circleOffsetDueToError+1);
                mySolver.setH(-circleDeltaTheta);
                mySolver.setFinalT(thetaMin);
                mySolver.solveODEWithErrorChecking(initialY);
                if (mySolver.hasError())
                {
                    errorLabel.setText("Problem with function. Probably not 1-1.");
                    errorLabel.setVisible(true);
                    omegaField.setBackground(omegaField.getErrorColor());
                    phiField.setBackground(phiField.getErrorColor());
                }
                else
                {
                    // Backward sample j+1 sits at angle offset-j-1, so the samples are written in
                    // reverse order. Sample 0 is the starting point, which is already stored.
                    for (int j=0;j<=circleOffsetDueToError-1;j++)
                    {
                        hPGrid.getCircles(i-1).setDataX(circleOffsetDueToError-j-1,mySolver.getYVals(0)[j+1]);
                        hPGrid.getCircles(i-1).setDataY(circleOffsetDueToError-j-1,mySolver.getYVals(1)[j+1]);
                        
                    }
                }
                // The solver object is shared, so the forward settings must be restored before the
                // next circle uses it.
                mySolver.setNumPoints(numCirclePoints-circleOffsetDueToError);
                mySolver.setH(circleDeltaTheta);
                mySolver.setFinalT(thetaMax);
            }
        }
        // The outer circle is solved separately because a failure on it is patched point by point
        // instead of only being reported.
        hMinusGThetaFunc.setR(radiusMax);
        hPlusGThetaFunc.setR(radiusMax);
        // These settings are reset here because the loop may have left the solver in its backward
        // configuration.
        mySolver.setNumPoints(numCirclePoints-circleOffsetDueToError);
        mySolver.setH(circleDeltaTheta);
        mySolver.setInitialT(thetaMin+circleOffsetDueToError*circleDeltaTheta);
        mySolver.setFinalT(thetaMax);
        initialY[0] = approxX.evalFunc(radiusMax);
        initialY[1] = approxY.evalFunc(radiusMax);
        mySolver.solveODEWithErrorChecking(initialY);
        if (circleOffsetDueToError==0)
        {
            hPGrid.getCircles(numInteriorCircles).setDataX(mySolver.getYVals(0));
            hPGrid.getCircles(numInteriorCircles).setDataY(mySolver.getYVals(1));
            if (mySolver.hasError())
            {
                errorStepNum = mySolver.getErrorStepNum();
                if (phiMinusButton.isSelected()==true)
                {
                    dealWithErrors(errorStepNum,numCirclePoints,circleDeltaTheta,thetaMin,hPGrid.getCircles(numInteriorCircles).getDataX(),hPGrid.getCircles(numInteriorCircles).getDataY(),hMinusGThetaFunc);
                }
                else
                {
                    dealWithErrors(errorStepNum,numCirclePoints,circleDeltaTheta,thetaMin,hPGrid.getCircles(numInteriorCircles).getDataX(),hPGrid.getCircles(numInteriorCircles).getDataY(),hPlusGThetaFunc);
                }
            }
        }
        else
        {
            for (int j=circleOffsetDueToError;j<=numCirclePoints-1;j++)
            {
                hPGrid.getCircles(numInteriorCircles).setDataX(j,mySolver.getYVals(0)[j-circleOffsetDueToError]);
                hPGrid.getCircles(numInteriorCircles).setDataY(j,mySolver.getYVals(1)[j-circleOffsetDueToError]);
            }
            if (mySolver.hasError())
            {
                errorStepNum = mySolver.getErrorStepNum();
                // The error step is relative to the shifted start, so it is passed on as
                // circleOffsetDueToError+errorStepNum.
                if (errorStepNum<=numCirclePoints-1)
                {
                    if (phiMinusButton.isSelected()==true)
                    {
                        dealWithErrors(circleOffsetDueToError+errorStepNum,numCirclePoints,circleDeltaTheta,thetaMin,hPGrid.getCircles(numInteriorCircles).getDataX(),hPGrid.getCircles(numInteriorCircles).getDataY(),hMinusGThetaFunc);
                    }
                    else
                    {
                        dealWithErrors(circleOffsetDueToError+errorStepNum,numCirclePoints,circleDeltaTheta,thetaMin,hPGrid.getCircles(numInteriorCircles).getDataX(),hPGrid.getCircles(numInteriorCircles).getDataY(),hPlusGThetaFunc);
                    }
                }
            }
            // The outer-circle points before the offset are filled one step at a time, working
            // backward from index j+1 to index j by quadrature, instead of by a backward ODE
            // solve.
            for (int j=circleOffsetDueToError-1;j>=0;j--)
            {
                estimatedYVals[0] = hPGrid.getCircles(numInteriorCircles).getDataX(j+1);
                estimatedYVals[1] = hPGrid.getCircles(numInteriorCircles).getDataY(j+1);
                if (phiMinusButton.isSelected()==true)
                {
                    estimateYValues(thetaMin+(double)(j+1)*circleDeltaTheta,thetaMin+(double)j*circleDeltaTheta,hMinusGThetaFunc);
                }
                else
                {
                    estimateYValues(thetaMin+(double)(j+1)*circleDeltaTheta,thetaMin+(double)j*circleDeltaTheta,hPlusGThetaFunc);
                }
                hPGrid.getCircles(numInteriorCircles).setDataX(j,estimatedYVals[0]);
                hPGrid.getCircles(numInteriorCircles).setDataY(j,estimatedYVals[1]);
            }
        }
    }
    
    /**
     * Same construction as the offset variant, but without shifting the circles' start angle. A
     * final-point ray failure is patched, and the spline abscissa at the end is forced to
     * radiusMax.
     */
    private void createFuncDataWithOutCircleOffset()
    {
        double circleDeltaTheta = 0.0;
        int errorStepNum = 0;
        double[] approxTVals = null;
        deltaTheta = (thetaMax-thetaMin)/numRays;
        approxTVals = new double[numRayPoints];
        deltaRadius = radiusMax/(numInteriorCircles+1);
        circleDeltaTheta = (thetaMax-thetaMin)/(numCirclePoints-1);
        if (phiMinusButton.isSelected()==true)
        {
            mySolver.setFunc(hMinusGRadiusFunc);
        }
        else
        {
            mySolver.setFunc(hPlusGRadiusFunc);
        }
        mySolver.setNumPoints(numRayPoints);
        mySolver.setH(radiusMax/(numRayPoints-1));
        mySolver.setFinalT(radiusMax);
        initialY[0] = centerX;
        initialY[1] = centerY;
        mySolver.setInitialT(0.0);
        mySolver.setInitialY(initialY);
        hMinusGRadiusFunc.setTheta(thetaMin);
        hPlusGRadiusFunc.setTheta(thetaMin);
        mySolver.solveODEWithErrorChecking();
        hPGrid.getRays(0).setDataX(mySolver.getYVals(0));
        hPGrid.getRays(0).setDataY(mySolver.getYVals(1));
        approxTVals = mySolver.getTVals();
        if (mySolver.hasError())
        {
            errorStepNum = mySolver.getErrorStepNum();
            if (errorStepNum<(numRayPoints-1))
            {
                errorLabel.setText("Problem with function. Probably not 1-1.");
                errorLabel.setVisible(true);
                omegaField.setBackground(omegaField.getErrorColor());
                phiField.setBackground(phiField.getErrorColor());
            }
            else
            {
                if (phiMinusButton.isSelected()==true)
                {
                    dealWithErrors(errorStepNum,numRayPoints,radiusMax/(numRayPoints-1),0.0,hPGrid.getRays(0).getDataX(),hPGrid.getRays(0).getDataY(),hMinusGRadiusFunc);
                }
                else
                {
                    dealWithErrors(errorStepNum,numRayPoints,radiusMax/(numRayPoints-1),0.0,hPGrid.getRays(0).getDataX(),hPGrid.getRays(0).getDataY(),hPlusGRadiusFunc);
                }
                // Makes sure the spline's last abscissa is exactly radiusMax after the patched end
                // point is written.
                approxTVals[numRayPoints-1] = radiusMax;
            }
        }
        approxX.setDataX(approxTVals);
        approxX.setDataY(hPGrid.getRays(0).getDataX());
        approxX.setNumPoints(numRayPoints);
        approxX.findCoeffs();
        approxY.setDataX(approxTVals);
        approxY.setDataY(hPGrid.getRays(0).getDataY());
        approxY.setNumPoints(numRayPoints);
        approxY.findCoeffs();
        for (int i=1;i<=numRays-1;i++)
        {
            hMinusGRadiusFunc.setTheta(thetaMin+ (double)i*deltaTheta);
            hPlusGRadiusFunc.setTheta(thetaMin+ (double)i*deltaTheta);
            mySolver.solveODEWithErrorChecking();
            hPGrid.getRays(i).setDataX(mySolver.getYVals(0));
            hPGrid.getRays(i).setDataY(mySolver.getYVals(1));
            if (mySolver.hasError())
            {
                errorStepNum = mySolver.getErrorStepNum();
                if (errorStepNum<(numRayPoints-1))
                {
                    errorLabel.setText("Problem with function. Probably not 1-1.");
                    errorLabel.setVisible(true);
                    omegaField.setBackground(omegaField.getErrorColor());
                    phiField.setBackground(phiField.getErrorColor());
                }
                else
                {
                    if (phiMinusButton.isSelected()==true)
                    {
                        dealWithErrors(errorStepNum,numRayPoints,radiusMax/(numRayPoints-1),0.0,hPGrid.getRays(i).getDataX(),hPGrid.getRays(i).getDataY(),hMinusGRadiusFunc);
                    }
                    else
                    {
                        dealWithErrors(errorStepNum,numRayPoints,radiusMax/(numRayPoints-1),0.0,hPGrid.getRays(i).getDataX(),hPGrid.getRays(i).getDataY(),hPlusGRadiusFunc);
                    }
                }
            }
        }
        if (phiMinusButton.isSelected()==true)
        {
            mySolver.setFunc(hMinusGThetaFunc);
        }
        else
        {
            mySolver.setFunc(hPlusGThetaFunc);
        }
        mySolver.setNumPoints(numCirclePoints);
        mySolver.setH(circleDeltaTheta);
        mySolver.setInitialT(thetaMin);
        mySolver.setFinalT(thetaMax);
        for (int i=1;i<=numInteriorCircles;i++)
        {
            hMinusGThetaFunc.setR(i*deltaRadius);
            hPlusGThetaFunc.setR(i*deltaRadius);
            initialY[0] = approxX.evalFunc(i*deltaRadius);
            initialY[1] = approxY.evalFunc(i*deltaRadius);
            mySolver.solveODEWithErrorChecking(initialY);
            if (mySolver.hasError())
            {
                errorLabel.setText("Problem with function. Probably not 1-1.");
                errorLabel.setVisible(true);
                omegaField.setBackground(omegaField.getErrorColor());
                phiField.setBackground(phiField.getErrorColor());
            }
            else
            {
                hPGrid.getCircles(i-1).setDataX(mySolver.getYVals(0));
                hPGrid.getCircles(i-1).setDataY(mySolver.getYVals(1));
            }
        }
        hMinusGThetaFunc.setR(radiusMax);
        hPlusGThetaFunc.setR(radiusMax);
        mySolver.setNumPoints(numCirclePoints);
        mySolver.setH(circleDeltaTheta);
        mySolver.setInitialT(thetaMin);
        mySolver.setFinalT(thetaMax);
        initialY[0] = approxX.evalFunc(radiusMax);
        initialY[1] = approxY.evalFunc(radiusMax);
        mySolver.solveODEWithErrorChecking(initialY);
        hPGrid.getCircles(numInteriorCircles).setDataX(mySolver.getYVals(0));
        hPGrid.getCircles(numInteriorCircles).setDataY(mySolver.getYVals(1));
        if (mySolver.hasError())
        {
            errorStepNum = mySolver.getErrorStepNum();
            if (phiMinusButton.isSelected()==true)
            {
                dealWithErrors(errorStepNum,numCirclePoints,circleDeltaTheta,thetaMin,hPGrid.getCircles(numInteriorCircles).getDataX(),hPGrid.getCircles(numInteriorCircles).getDataY(),hMinusGThetaFunc);
            }
            else
            {
                dealWithErrors(errorStepNum,numCirclePoints,circleDeltaTheta,thetaMin,hPGrid.getCircles(numInteriorCircles).getDataX(),hPGrid.getCircles(numInteriorCircles).getDataY(),hPlusGThetaFunc);
            }
        }
    }

    // Samples the derivative of phi around the unit circle, lists the points
    // where it is infinite or NaN, and plots its real and imaginary parts.
    private void detectSingularity()
    {
        int numSingularityCirclePoints = 101;
        double localDeltaTheta = 2*Math.PI/(double)numSingularityCirclePoints;
        double theta = 0;
        Complex zIn = new Complex();
        Complex zOut = new Complex();
        double reDerivEstimate = 0.0;
        double imDerivEstimate = 0.0;
        int numStartBefore = 1;
        int numEndAfter = 1;
        int numPointsUsed = numSingularityCirclePoints + numStartBefore + numEndAfter;
        double[] singularityDataX = new double[numPointsUsed];
        double[] singularityDataRe = new double[numPointsUsed];
        double[] singularityDataIm = new double[numPointsUsed];
        PlotStuff2D singularityRePlot = new PlotStuff2D();
        singularityRePlot.setPlotColor(Color.RED);
        singularityRePlot.setNumPoints(numPointsUsed);
        singularityRePlot.setPlotStyle(0);
        singularityRePlot.setDataX(singularityDataX);
        singularityRePlot.setDataY(singularityDataRe);
        PlotStuff2D singularityImPlot = new PlotStuff2D();
        singularityImPlot.setPlotColor(Color.GREEN);
        singularityImPlot.setNumPoints(numPointsUsed);
        singularityImPlot.setPlotStyle(0);
        singularityImPlot.setDataX(singularityDataX);
        singularityImPlot.setDataY(singularityDataIm);
        PlotStuff2D[] allData = new PlotStuff2D[2];
        allData[0] = singularityRePlot;
        allData[1] = singularityImPlot;
        DecimalFormat outNumber = new DecimalFormat();
        outNumber.setMinimumIntegerDigits(1);
        outNumber.setMinimumFractionDigits(1);
        outNumber.setMaximumFractionDigits(4);
        ArrayList singularityArray = new ArrayList();
        // The first sample is taken before the loop because the loop's difference quotient reads
        // index i+numStartBefore-1.
        theta = -numStartBefore*localDeltaTheta;
        zIn.set(Math.cos(theta),Math.sin(theta));
        zOut = phiField.getParser().evalDeriv(zIn);
        singularityDataX[0] = theta;
        singularityDataRe[0] = zOut.re();
        singularityDataIm[0] = zOut.im();
        if (isSingularity(zOut))
        {
            singularityArray.add(zIn);
        }
        for (int i=-numStartBefore+1;i<=(numSingularityCirclePoints-1+(numEndAfter-1));i++)
        {
            theta = (double)i*localDeltaTheta;
            zIn.set(Math.cos(theta),Math.sin(theta));
            zOut = phiField.getParser().evalDeriv(zIn);
            singularityDataX[i+numStartBefore] = theta;
            singularityDataRe[i+numStartBefore] = zOut.re();
            singularityDataIm[i+numStartBefore] = zOut.im();
            reDerivEstimate = (singularityDataRe[i+numStartBefore]-singularityDataRe[i+numStartBefore-1])/localDeltaTheta;
            imDerivEstimate = (singularityDataIm[i+numStartBefore]-singularityDataIm[i+numStartBefore-1])/localDeltaTheta;
            if (isSingularity(zOut))
            {
                singularityArray.add(zIn);
            }
        }
        theta = (numSingularityCirclePoints-1+numEndAfter)*localDeltaTheta;
        zIn.set(Math.cos(theta),Math.sin(theta));
        zOut = phiField.getParser().evalDeriv(zIn);
        singularityDataX[numStartBefore+numSingularityCirclePoints-1+numEndAfter] = theta;
        singularityDataRe[numStartBefore+numSingularityCirclePoints-1+numEndAfter] = zOut.re();
        singularityDataIm[numStartBefore+numSingularityCirclePoints-1+numEndAfter] = zOut.im();
        reDerivEstimate = (singularityDataRe[numStartBefore+numSingularityCirclePoints-1+numEndAfter]-singularityDataRe[numStartBefore+numSingularityCirclePoints-1+numEndAfter-1])/localDeltaTheta;
        imDerivEstimate = (singularityDataIm[numStartBefore+numSingularityCirclePoints-1+numEndAfter]-singularityDataIm[numStartBefore+numSingularityCirclePoints-1+numEndAfter-1])/localDeltaTheta;
        if (isSingularity(zOut))
        {
            singularityArray.add(zIn);
        }
        // Every unit-circle point where the derivative is infinite or NaN is listed in the label,
        // formatted with 1 to 4 fractional digits.
        int numSingularities = singularityArray.size();
        StringBuffer singularityBuffer = new StringBuffer();
        double re = 0.0;
        double im = 0.0;
        for (int i=0;i<=numSingularities-1;i++)
        {
            re = ((Complex)singularityArray.get(i)).re();
            im = ((Complex)singularityArray.get(i)).im();
            singularityBuffer.append("("+outNumber.format(re)+" , "+outNumber.format(im)+")   ");
        }
        blankPanelLabel.setText(singularityBuffer.toString());
        domainGrapher.setNumTraces(2);
        domainGrapher.plotData(allData);
    }

    /**
     * A value counts as singular when either part is infinite or NaN.
     */
    private boolean isSingularity(Complex z)
    {
        boolean singular = false;
        if ((Double.isInfinite(z.re())) || (Double.isNaN(z.re())) || (Double.isInfinite(z.im())) || (Double.isNaN(z.im())))
        {
            singular = true;
        }
        return singular;
    }
    
    /**
     * Runs after createPhiData, because the f grid is built from both the phi grid and the h grid.
     */
    private void createFuncData()
    {
        double circleDeltaTheta = 0.0;
        int errorStepNum = 0;
        int circleOffsetDueToError = 0;
        // Only the offset variant is called from here.
        createFuncDataWithCircleOffset();

        if (phiMinusButton.isSelected()==true)
        {
            // Show h-g graph
            for (int i=0;i<=numInteriorCircles;i++)
            {
                for (int j=0;j<=numCirclePoints-1;j++)
                {
                   // With phi = h-g: Re f = 2·Re h − Re phi and Im f = Im phi. This matches f = h
                   // + conj(g), since Re h + Re g = 2·Re h − Re(h−g). Example: h = 1+2i and phi =
                   // 0.5+i give f = 1.5+i.
                   funcPGrid.getCircles(i).setDataX(j,2*hPGrid.getCircles(i).getDataX(j)-phiPGrid.getCircles(i).getDataX(j));
                   funcPGrid.getCircles(i).setDataY(j,phiPGrid.getCircles(i).getDataY(j));
                }
            }
            for (int i=0;i<=numRays-1;i++)
            {
                for (int j=0;j<=numRayPoints-1;j++)
                {
                    funcPGrid.getRays(i).setDataX(j,2*hPGrid.getRays(i).getDataX(j)-phiPGrid.getRays(i).getDataX(j));
                    funcPGrid.getRays(i).setDataY(j,phiPGrid.getRays(i).getDataY(j));
                }
            }
        }
        else
        {
            for (int i=0;i<=numInteriorCircles;i++)
            {
                for (int j=0;j<=numCirclePoints-1;j++)
                {
                   funcPGrid.getCircles(i).setDataX(j,phiPGrid.getCircles(i).getDataX(j));
                   // With phi = h+g: Re f = Re phi and Im f = 2·Im h − Im phi. This matches f = h
                   // + conj(g), since Im h − Im g = 2·Im h − Im(h+g).
                   funcPGrid.getCircles(i).setDataY(j,2*hPGrid.getCircles(i).getDataY(j)-phiPGrid.getCircles(i).getDataY(j));
                }
            }
            for (int i=0;i<=numRays-1;i++)
            {
                for (int j=0;j<=numRayPoints-1;j++)
                {
                    funcPGrid.getRays(i).setDataX(j,phiPGrid.getRays(i).getDataX(j));
                    funcPGrid.getRays(i).setDataY(j,2*hPGrid.getRays(i).getDataY(j)-phiPGrid.getRays(i).getDataY(j));
                }
            }
        }
    }
    
    /**
     * Maps every domain grid point through phi, point by point, into phiPGrid. The indexing
     * assumes both grids have the same circle, ray and point counts.
     */
    private void createPhiData()
    {
        for (int i=0;i<=numInteriorCircles;i++)
        {
            for (int j=0;j<=numCirclePoints-1;j++)
            {
                zVal.setRe(domainPGrid.getCircles(i).getDataX(j));
                zVal.setIm(domainPGrid.getCircles(i).getDataY(j));
                zRange = phiFunc(zVal);
                phiPGrid.getCircles(i).setDataX(j,zRange.re());
                phiPGrid.getCircles(i).setDataY(j,zRange.im());
            }
        }
        for (int i=0;i<=numRays-1;i++)
        {
            for (int j=0;j<=numRayPoints-1;j++)
            {
                zVal.setRe(domainPGrid.getRays(i).getDataX(j));
                zVal.setIm(domainPGrid.getRays(i).getDataY(j));
                zRange = phiFunc(zVal);
                phiPGrid.getRays(i).setDataX(j,zRange.re());
                phiPGrid.getRays(i).setDataY(j,zRange.im());
            }
        }
    }
    private void clearLabels()
    {
        zoomPanel.clearLabels();
        errorLabel.setVisible(false);
        phiDefaultDomainButton.setVisible(true);
        funcDefaultDomainButton.setVisible(true);
        phiField.setBackground(backgroundColor);
        omegaField.setBackground(backgroundColor);
        domainXMinField.setBackground(backgroundColor);
        domainXMaxField.setBackground(backgroundColor);
        domainYMinField.setBackground(backgroundColor);
        domainYMaxField.setBackground(backgroundColor);
        phiXMinField.setBackground(backgroundColor);
        phiXMaxField.setBackground(backgroundColor);
        phiYMinField.setBackground(backgroundColor);
        phiYMaxField.setBackground(backgroundColor);
        funcXMinField.setBackground(backgroundColor);
        funcXMaxField.setBackground(backgroundColor);
        funcYMinField.setBackground(backgroundColor);
        funcYMaxField.setBackground(backgroundColor);
        numRaysField.setBackground(backgroundColor);
        numInteriorCirclesField.setBackground(backgroundColor);
        radiusMaxField.setBackground(backgroundColor);
        numPointsPerCircleField.setBackground(backgroundColor);
        numPointsPerRayField.setBackground(backgroundColor);
    }

    /**
     * Copies each changed grid setting into all four grids and sets hasPGridInputChanged, so that
     * the grids are rebuilt only when something differs. Any field error makes the method return
     * false, but the settings from valid fields are still applied.
     */
    private boolean isInputInfoGood()
    {
        boolean noProblems = true;
        if ((zoomPanel.getXCenterField().hasError()==true) || (zoomPanel.getYCenterField().hasError()==true))
        {
            noProblems = false;
        }
        if (numPointsPerCircleField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            tempNumCirclePoints = numPointsPerCircleField.getIntVal();
            if (tempNumCirclePoints != numCirclePoints)
            {
                hasPGridInputChanged = true;
                numCirclePoints = tempNumCirclePoints;
                domainPGrid.setNumCirclePoints(numCirclePoints);
                phiPGrid.setNumCirclePoints(numCirclePoints);
                funcPGrid.setNumCirclePoints(numCirclePoints);
                hPGrid.setNumCirclePoints(numCirclePoints);
            }
        }
        if (numPointsPerRayField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            tempNumRayPoints = numPointsPerRayField.getIntVal();
            if (tempNumRayPoints != numRayPoints)
            {
                hasPGridInputChanged = true;
                numRayPoints = tempNumRayPoints;
                domainPGrid.setNumRayPoints(numRayPoints);
                phiPGrid.setNumRayPoints(numRayPoints);
                funcPGrid.setNumRayPoints(numRayPoints);
                hPGrid.setNumRayPoints(numRayPoints);
            }
        }
        if (numRaysField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            tempNumRays = numRaysField.getIntVal();
            if (tempNumRays != numRays)
            {
                hasPGridInputChanged = true;
                numRays = tempNumRays;
                domainPGrid.setNumRays(numRays);
                phiPGrid.setNumRays(numRays);
                funcPGrid.setNumRays(numRays);
                hPGrid.setNumRays(numRays);
            }
        }
        if (numInteriorCirclesField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            tempNumInteriorCircles = numInteriorCirclesField.getIntVal();
            if (tempNumInteriorCircles != numInteriorCircles)
            {
                hasPGridInputChanged = true;
                numInteriorCircles = tempNumInteriorCircles;
                // Each grid holds interior circles plus one, because the outer circle at radiusMax
                // is added.
                domainPGrid.setNumCircles(numInteriorCircles+1);
                phiPGrid.setNumCircles(numInteriorCircles+1);
                funcPGrid.setNumCircles(numInteriorCircles+1);
                hPGrid.setNumCircles(numInteriorCircles+1);
            }
        }
        if (radiusMaxField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            tempRadiusMax = radiusMaxField.getDoubleVal();
            // Radius values closer than machine epsilon count as unchanged.
            if (!(Math.abs(tempRadiusMax-radiusMax) < eps))
            {
                hasPGridInputChanged = true;
                radiusMax = tempRadiusMax;
                domainPGrid.setRadiusMax(radiusMax);
                phiPGrid.setRadiusMax(radiusMax);
                funcPGrid.setRadiusMax(radiusMax);
                hPGrid.setRadiusMax(radiusMax);
            }
        }
        return noProblems;
    }

    private Complex phiFunc(Complex z)
    {
        return phiField.getParser().evalFunc(z);
    }

    private void addColor0ObjectsToMenuBar()
    {
        menuBar.addObject(0,domainPGrid.getCircles());
        menuBar.addObject(0,phiPGrid.getCircles());
        menuBar.addObject(0,funcPGrid.getCircles());
        menuBar.addObject(0,hPGrid.getCircles());
    }

    private void addColor1ObjectsToMenuBar()
    {
        menuBar.addObject(1,sketchData);
    }

    private void addColor2ObjectsToMenuBar()
    {
        menuBar.addObject(2,domainPGrid.getRays());
        menuBar.addObject(2,phiPGrid.getRays());
        menuBar.addObject(2,funcPGrid.getRays());
        menuBar.addObject(2,hPGrid.getRays());
    }

    /**
     * Wires the colour menu, the range fields, the parsers (complex, with variable z) and the
     * initial grids. The h and f grids are created here so that they exist before the first Graph
     * click.
     */
    private void initStuff()
    {
        menuBar = new GrapherMenuBar();
        menuBar.add(phiGrapher);
        menuBar.add(funcGrapher);
        menuBar.setContainer(shearToolPanel);
        menuBar.setBackground(shearToolPanel.getBackground());
        menuBar.addDefaultColor(color0);
        menuBar.addDefaultColor(color1);
        menuBar.addDefaultColor(color2);
        addColor0ObjectsToMenuBar();
        addColor1ObjectsToMenuBar();
        addColor2ObjectsToMenuBar();
        menuBar.addPropertyChangeListener(new PropertyChangeListener()
        {
            @Override
            public void propertyChange(PropertyChangeEvent evt)
            {
                if (evt.getPropertyName().equals("colorChange"))
                {
                    // A new color was chosen for one of the default colors so
                    // need to update all existing objects.
                    switch (menuBar.getColorChange())
                    {
                        // Colour 0 is the circle colour and colour 2 is the ray colour. Colour 1
                        // (the sketch) needs no grid update.
                        case 0:
                            color0 = menuBar.getNewColor();
                            domainPGrid.setCircleColor(color0);
                            phiPGrid.setCircleColor(color0);
                            funcPGrid.setCircleColor(color0);
                            hPGrid.setCircleColor(color0);
                            domainGrapher.plotData();
                            phiGrapher.plotData();
                            funcGrapher.plotData();
                            break;
                        case 2:
                            color2 = menuBar.getNewColor();
                            domainPGrid.setRayColor(color2);
                            phiPGrid.setRayColor(color2);
                            funcPGrid.setRayColor(color2);
                            hPGrid.setRayColor(color2);
                            domainGrapher.plotData();
                            phiGrapher.plotData();
                            funcGrapher.plotData();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        menuBar.init();
        setJMenuBar(menuBar);
        blankPanelLabel.setText("");
        String[] preSetFuncString = {"Pre-set functions","h-g=z-z^2/2,  "+omegaString+"=z",
            "h-g=z,  "+omegaString+"=-z","h-g=z-z^3/3,  "+omegaString+"=z^2","h-g=z/(1-z)^2,  "+omegaString+"=z",
            "h-g=z/(1-z),  "+omegaString+"=z","h+g=z/(1-z),  "+omegaString+"=-z","h-g=1/2*log((1+z)/(1-z)),  "+omegaString+"=-z^2","h-g=1/2*log((1+z+z^2)/(1-2z+z^2)),  "+omegaString+"=-z"};
        preSetFuncBox.setModel(new DefaultComboBoxModel<String>(preSetFuncString));
        omegaLabel.setText(omegaString+"= ");
        domainDomainChoiceBox.registerObjects(domainGrapher,domainDomainRange,domainXMinField,domainXMaxField,domainYMinField,domainYMaxField);
        funcDomainChoiceBox.registerObjects(funcGrapher,funcDomainRange,funcXMinField,funcXMaxField,funcYMinField,funcYMaxField);
        phiDomainChoiceBox.registerObjects(phiGrapher,phiDomainRange,phiXMinField,phiXMaxField,phiYMinField,phiYMaxField);
        phiGrapher.init();
        funcGrapher.init();
        zoomErrorMessageLabel.setVisible(false);
        errorLabel.setVisible(false);
        myIntegrator.setNumNodes(numQuadPoints);
        zoomPanel.register(phiGrapher);
        currentGrapher = phiGrapher;
        currentDomainRange = phiDomainRange;
        // The ODE state has two components, x and y.
        mySolver.setDimension(2);
        domainGrapher.setSketchTrace(sketchData);
        phiGrapher.setSketchTrace(sketchData);
        funcGrapher.setSketchTrace(sketchData);
        domainGrapher.registerObjects(domainDomainRange,domainXMinField,domainXMaxField,domainYMinField,domainYMaxField);
        phiGrapher.registerObjects(phiDomainRange,phiXMinField,phiXMaxField,phiYMinField,phiYMaxField);
        funcGrapher.registerObjects(funcDomainRange,funcXMinField,funcXMaxField,funcYMinField,funcYMaxField);
        phiField.getParser().setComplex(true);
        phiField.getParser().removeVariable("x");
        phiField.getParser().setVariable("z");
        omegaField.getParser().setComplex(true);
        omegaField.getParser().removeVariable("x");
        omegaField.getParser().setVariable("z");
        phiCursorLocateLabel.setVisible(false);
        domainCursorLocateLabel.setVisible(false);
        funcCursorLocateLabel.setVisible(false);
        domainPGrid.setNumRayPoints(numRayPoints);
        funcPGrid.setNumRayPoints(numRayPoints);
        hPGrid.setNumRayPoints(numRayPoints);
        domainPGrid.setNumCirclePoints(numCirclePoints);
        funcPGrid.setNumCirclePoints(numCirclePoints);
        hPGrid.setNumCirclePoints(numCirclePoints);
        domainPGrid.setRadiusMax(defaultRadiusMax);
        phiPGrid.setRadiusMax(defaultRadiusMax);
        funcPGrid.setRadiusMax(defaultRadiusMax);
        hPGrid.setRadiusMax(defaultRadiusMax);
        domainPGrid.createData();
        phiPGrid.createData();
        funcPGrid.createData();
        hPGrid.createData();
        domainGrapher.plotData(domainPGrid);
    }
    
    private void createData()
    {
        createPhiData();
        createFuncData();
    }
    
    /**
     * Adds the integral of func over [beginInterval, endInterval] to estimatedYVals in place. It
     * uses numQuadPoints Gauss-Legendre nodes. The caller must load the starting state into
     * estimatedYVals first.
     */
    private void estimateYValues(double beginInterval,double endInterval,MultiDerivFuncAbstractClass func)
    {
        myIntegrator.setA(beginInterval);
        myIntegrator.setB(endInterval);
        myIntegrator.findNodesAndWeights();
        nodes = myIntegrator.getNodes();
        weights = myIntegrator.getWeights();
        for (int i=0;i<=numQuadPoints-1;i++)
        {
            // func is evaluated at the state as updated so far within this loop, not at the
            // starting state.
            funcVals = func.f(nodes[i],estimatedYVals);
            estimatedYVals[0] = estimatedYVals[0] + funcVals[0]*weights[i];
            estimatedYVals[1] = estimatedYVals[1] + funcVals[1]*weights[i];
        }
    }
    
    /**
     * Replaces the point at errorLocation with one quadrature step from the previous point, then
     * restarts the solver from there to fill the remaining points. It recurses on each further
     * failure. errorLocation must be at least 1, because index errorLocation-1 is read.
     */
    private void dealWithErrors(int errorLocation,int numPoints,double h,double initialT,double[] dataX,double[] dataY,MultiDerivFuncAbstractClass func)
    {
        estimatedYVals[0] = dataX[errorLocation-1];
        estimatedYVals[1] = dataY[errorLocation-1];
        estimateYValues(initialT+(double)(errorLocation-1)*h,initialT+(double)errorLocation*h,func);
        dataX[errorLocation] =estimatedYVals[0];
        dataY[errorLocation] = estimatedYVals[1];
        // If the failure is at the last point, the quadrature value is the whole repair and the
        // solver is not rerun.
        if (errorLocation<numPoints-1)
        {
            mySolver.setInitialT(initialT+(double)errorLocation*h);
            mySolver.setNumPoints(numPoints-errorLocation);
            mySolver.solveODEWithErrorChecking(estimatedYVals);
            if (mySolver.hasError())
            {
                // Only the points before the next failure are copied; the recursive call repairs
                // from that failure onward.
                for (int i=1;i<=numPoints-errorLocation-mySolver.getErrorStepNum()-1;i++)
                {
                    dataX[errorLocation+i] = mySolver.getYVals(0)[i];
                    dataY[errorLocation+i] = mySolver.getYVals(1)[i];
                }
                dealWithErrors(errorLocation+mySolver.getErrorStepNum(),numPoints,h,initialT,dataX,dataY,func);
            }
            else
            {
                for (int i=1;i<=numPoints-errorLocation-1;i++)
                {
                    dataX[errorLocation+i] = mySolver.getYVals(0)[i];
                    dataY[errorLocation+i] = mySolver.getYVals(1)[i];
                }
            }
            // The shared solver's start and length are restored for the caller's next solve. Its
            // step h is left as it is.
            mySolver.setInitialT(initialT);
            mySolver.setNumPoints(numPoints);
        }
    }
    
    /**
     * Integrates the h ODE along the ray from the centre to the cursor and returns the end point.
     * The ray integrands are used with the cursor's angle. The start state is (0,0), not the
     * centre coordinates.
     */
    private Complex integrateForSketchData(double cursorX,double cursorY,int localNumRayPoints)
    {
        Complex answer = new Complex();
        double sketchRadius = Math.sqrt((cursorX-centerX)*(cursorX-centerX)+(cursorY-centerY)*(cursorY-centerY));
        mySolver.setNumPoints(localNumRayPoints);
        mySolver.setH(sketchRadius/(double)(localNumRayPoints-1));
        mySolver.setInitialT(0.0);
        mySolver.setFinalT(sketchRadius);

        initialY[0] = 0;
        initialY[1] = 0;
        mySolver.setInitialY(initialY);
        hMinusGRadiusFunc.setTheta(getTheta(cursorX-centerX,cursorY-centerY));
        hPlusGRadiusFunc.setTheta(getTheta(cursorX-centerX,cursorY-centerY));
        mySolver.solveODEWithErrorChecking();
        if (mySolver.hasError())
        {
            errorLabel.setText("Error occurred during integration.");
            errorLabel.setVisible(true);
        }
        answer.setRe(mySolver.getYVals(0,localNumRayPoints-1));
        answer.setIm(mySolver.getYVals(1,localNumRayPoints-1));
        return answer;
    }

    /**
     * Combines h and phi into f using the same rules as createFuncData, but for a single point.
     */
    private Complex createFuncSketchData(Complex zIn)
    {
        Complex answer = new Complex();
        Complex hAnswer = integrateForSketchData(zIn.re(),zIn.im(),numRayPoints);
        Complex phiAnswer = phiFunc(zIn);
        if (phiMinusButton.isSelected()==true)
        {
            // h-g mode
            answer.setRe(2*hAnswer.re() - phiAnswer.re());
            answer.setIm(phiAnswer.im());
        }
        else
        {
            // h+g mode
            answer.setRe(phiAnswer.re());
            answer.setIm(2*hAnswer.im() - phiAnswer.im());
        }
        return answer;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private com.bribefen.plotstuff2d.PlotStuff2D sketchData;
    private com.bribefen.plotstuff2d.PolarGrid domainPGrid;
    private com.bribefen.plotstuff2d.PolarGrid phiPGrid;
    private com.bribefen.plotstuff2d.PolarGrid funcPGrid;
    private com.bribefen.plotstuff2d.PolarGrid hPGrid;
    private javax.swing.ButtonGroup domainButtonGroup;
    private javax.swing.ButtonGroup phiButtonGroup;
    private javax.swing.ButtonGroup funcButtonGroup;
    private javax.swing.ButtonGroup hAndGButtonGroup;
    private javax.swing.JPanel shearToolPanel;
    private javax.swing.JPanel domainGrapherPanel;
    private com.bribefen.datagrapher2d.DataGrapher2D domainGrapher;
    private com.bribefen.functionfield.DoubleField domainYMaxField;
    private com.bribefen.functionfield.DoubleField domainYMinField;
    private com.bribefen.functionfield.DoubleField domainXMinField;
    private com.bribefen.functionfield.DoubleField domainXMaxField;
    private com.bribefen.domainchoicebox.ComplexDomainChoiceBox domainDomainChoiceBox;
    private javax.swing.JLabel domainCursorLabel;
    private com.bribefen.numberlabel.NumberLabel domainCursorLocateLabel;
    private javax.swing.JRadioButton domainCrossedAxesButton;
    private javax.swing.JRadioButton domainBoxedAxesButton;
    private javax.swing.JButton domainDefaultDomainButton;
    private javax.swing.JPanel phiGrapherPanel;
    private com.bribefen.datagrapher2d.DataGrapher2D phiGrapher;
    private com.bribefen.functionfield.DoubleField phiYMaxField;
    private com.bribefen.functionfield.DoubleField phiYMinField;
    private com.bribefen.functionfield.DoubleField phiXMinField;
    private com.bribefen.functionfield.DoubleField phiXMaxField;
    private com.bribefen.domainchoicebox.ComplexDomainChoiceBox phiDomainChoiceBox;
    private javax.swing.JButton phiDefaultDomainButton;
    private javax.swing.JLabel phiCursorLabel;
    private com.bribefen.numberlabel.NumberLabel phiCursorLocateLabel;
    private javax.swing.JRadioButton phiCrossedAxesButton;
    private javax.swing.JRadioButton phiBoxedAxesButton;
    private javax.swing.JLabel phiGrapherLabel;
    private javax.swing.JPanel funcGrapherPanel;
    private com.bribefen.datagrapher2d.DataGrapher2D funcGrapher;
    private com.bribefen.functionfield.DoubleField funcYMaxField;
    private com.bribefen.functionfield.DoubleField funcYMinField;
    private com.bribefen.functionfield.DoubleField funcXMinField;
    private com.bribefen.functionfield.DoubleField funcXMaxField;
    private com.bribefen.domainchoicebox.ComplexDomainChoiceBox funcDomainChoiceBox;
    private javax.swing.JButton funcDefaultDomainButton;
    private javax.swing.JLabel funcCursorLabel;
    private com.bribefen.numberlabel.NumberLabel funcCursorLocateLabel;
    private javax.swing.JRadioButton funcCrossedAxesButton;
    private javax.swing.JRadioButton funcBoxedAxesButton;
    private javax.swing.JLabel funcGrapherLabel;
    private javax.swing.JPanel infoPanel;
    private javax.swing.JPanel functionPanel;
    private com.bribefen.functionchoicebox.ComplexFunctionChoiceBox functionChoiceBox;
    private javax.swing.JButton clearAllButton;
    private com.bribefen.functionfield.FunctionFieldWithWrapping phiField;
    private javax.swing.JLabel phiLabel;
    private javax.swing.JButton graphButton;
    private javax.swing.JLabel omegaLabel;
    private com.bribefen.functionfield.FunctionFieldWithWrapping omegaField;
    private javax.swing.JLabel errorLabel;
    private javax.swing.JRadioButton phiMinusButton;
    private javax.swing.JRadioButton phiPlusButton;
    private javax.swing.JLabel numInteriorCirclesLabel;
    private com.bribefen.functionfield.IntField numInteriorCirclesField;
    private javax.swing.JLabel numRaysLabel;
    private com.bribefen.functionfield.IntField numRaysField;
    private javax.swing.JLabel radiusMaxLabel;
    private com.bribefen.functionfield.DoubleField radiusMaxField;
    private com.bribefen.presetfunctionchoicebox.PreSetFunctionChoiceBox preSetFuncBox;
    private javax.swing.JLabel numPointsPerCircleLabel;
    private com.bribefen.functionfield.IntField numPointsPerCircleField;
    private javax.swing.JLabel numPointsPerRayLabel;
    private com.bribefen.functionfield.IntField numPointsPerRayField;
    private javax.swing.JPanel zoomErrorMessagePanel;
    private javax.swing.JLabel zoomErrorMessageLabel;
    private com.bribefen.zoompanel.ZoomPanel350x80 zoomPanel;
    private javax.swing.JPanel blankPanel;
    private javax.swing.JLabel blankPanelLabel;
    // End of variables declaration//GEN-END:variables
    
}
